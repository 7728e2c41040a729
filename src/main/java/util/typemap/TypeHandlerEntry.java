/*
 * Pairs a class with its TypeHandler in one record whose fields cannot be reassigned.
 */
package util.typemap;

import codec.TypeHandler;

public final class TypeHandlerEntry {
    public final Class type;
    public final TypeHandler handler;

    public TypeHandlerEntry(Class cls, TypeHandler typeHandler) {
        this.type = cls;
        this.handler = typeHandler;
    }
}
