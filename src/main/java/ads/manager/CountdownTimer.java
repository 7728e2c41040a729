package ads.manager;

import android.os.Handler;

import com.facebook.internal.MainThreadHandler;

/**
 * A countdown in the shape of android.os.CountDownTimer: tickTask (handler) calls onTick every
 * delayMillis until stopTimeInFuture, then onFinish, unless cancelled first.
 */
public abstract class CountdownTimer {
    public long elapsed;

    public boolean running = false;
    public final long interval;
    public final MainThreadHandler tickTask = new MainThreadHandler(this, 6);
    public final long delayMillis;
    public boolean cancelled = false;
    public final long millisInFuture;
    /** The elapsedRealtime at which the countdown ends; set by whoever starts it. */
    public long stopTimeInFuture;
    /** The tick handler under the name the splash code uses; its message 1 is the next tick. */
    public final Handler handler = tickTask;

    /**
     * interval comes from the caller; delayMillis is always 50.
     */
    public CountdownTimer(long millis) {
        this.interval = millis;
        this.millisInFuture = millis;
        this.delayMillis = 50;
    }

    public abstract void onTick(long millisUntilFinished);

    /** Runs once when the time is up and the timer was not cancelled. */
    public abstract void onFinish();
}
