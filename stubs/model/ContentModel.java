// Stand-in for Lottie's ContentModel under a renamed package: a model that makes the content drawn for a layer.
package model;

import com.airbnb.lottie.LottieDrawable;

import content.Content;
import layer.Layer;

public interface ContentModel {
    Content toContent(LottieDrawable drawable, Layer layer);
}
