/*
 * Holds two shared SplashCountdownTimer instances, created once at class load with the arguments 4
 * and 5.
 */
package app.keys;

import g2.SplashCountdownTimer;

public abstract class SharedKeys {

    public static final SplashCountdownTimer primaryKeys = new SplashCountdownTimer(4);
    public static final SplashCountdownTimer secondaryKeys = new SplashCountdownTimer(5);
}
