// Stand-in for a Glide registry codec (renamed internal; the entry in util/typemap only holds it).
package codec;

public interface Serializer {
}
