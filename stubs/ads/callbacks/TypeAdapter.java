// Stand-in for a library serializer that TypeRegistry maps a class to (renamed internal; not binding.ModelBinding or ads.adapters.ImageAdapter): the one shared instance.
package ads.callbacks;

public final class TypeAdapter {
    public static final TypeAdapter INSTANCE = new TypeAdapter();
}
