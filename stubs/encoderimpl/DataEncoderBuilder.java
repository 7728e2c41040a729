// Stand-in for Firebase's JSON data encoder builder (firebase-encoders not served): keeps each type's encoder.
package encoderimpl;

import java.util.HashMap;

import encoderconfig.EncoderRegistry;

public class DataEncoderBuilder implements EncoderRegistry {
    private final HashMap<Class, Object> encoders = new HashMap<>();

    @Override
    public EncoderRegistry registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
