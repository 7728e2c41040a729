/*
 * Groups a key class, a value class and the Serializer tied to that pair in one record whose
 * fields cannot be reassigned.
 */
package util.typemap;

import codec.Serializer;

public final class SerializerBinding {
	public final Class keyClass;
	public final Class valueClass;
	public final Serializer serializer;

	public SerializerBinding(Class cls, Class cls2, Serializer serializer) {
		this.keyClass = cls;
		this.valueClass = cls2;
		this.serializer = serializer;
	}
}
