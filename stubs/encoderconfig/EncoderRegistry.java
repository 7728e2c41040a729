// Stand-in for Firebase's encoder config (firebase-encoders not served): where a type's encoder is registered.
package encoderconfig;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class type, Object encoder);
}
