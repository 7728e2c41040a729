// Stand-in for a library serializer that TypeRegistry maps a class to (renamed internal; not binding.ModelBinding or ads.adapters.ImageAdapter): the one shared instance.
package ads.callbacks;

public final class ModelBinding {
    public static final ModelBinding INSTANCE = new ModelBinding();
}
