// Stand-in for a library-internal holder that SharedKeys makes twice (source unknown; only constructed).
package g2;

public final class SplashCountdownTimer {
    public SplashCountdownTimer(int kind) {
    }
}
