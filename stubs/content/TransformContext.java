// Stand-in for the Lottie transform anchor that TransformKeyframeBuilder holds (renamed internal): only its type is used.
package content;

public class TransformContext {
}
