// Stand-in for DivKit's merged enum-converter lambda that Orientation keeps as defaultConfig (not app.dialogs' timer).
package splash;

public final class SplashCountdownTimer {
    public SplashCountdownTimer(int kind, int arity) {
    }
}
