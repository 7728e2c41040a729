// Stand-in for Lottie's base layer (a Lottie internal under a renamed package): only its type is used.
package layer;

public class Layer {
}
