// Stand-in for Lottie's Keyframe under a renamed package: the served class itself.
package frame;

public class Keyframe extends com.airbnb.lottie.value.Keyframe {
    public Keyframe(Object value) {
        super(value);
    }
}
