// Stand-in for Lottie's drawable content (a Lottie internal under a renamed package): only its type is used.
package content;

public interface Content {
}
