// Stand-in for Lottie's LottieDrawable under its obfuscated name: the served class itself.
package com.airbnb.lottie;

public class z_2 extends LottieDrawable {
}
