/*
 * Pairs a class with its TypeAdapter in one record whose fields cannot be reassigned.
 */
package util.typemap;

import codec.TypeAdapter;

public final class TypeAdapterEntry {
    public final Class type;
    public final TypeAdapter adapter;

    public TypeAdapterEntry(Class cls, TypeAdapter typeAdapter) {
        this.type = cls;
        this.adapter = typeAdapter;
    }
}
