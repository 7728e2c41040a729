// Stand-in for a model class a library type registry maps (renamed internal; only its class is used).
package models;

public final class ImageModel {
}
