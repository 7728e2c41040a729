// Stand-in for Lottie's ContentModel under a renamed package: a model that makes the content drawn for a layer.
package model;

import com.airbnb.lottie.z_2;

import content.Content;
import layer.Layer;

public interface ContentModel {
    Content toContent(z_2 drawable, Layer layer);
}
