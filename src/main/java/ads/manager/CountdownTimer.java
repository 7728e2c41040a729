package ads.manager;

import com.facebook.internal.k0_2;

public abstract class CountdownTimer {
    public long elapsed;

    public boolean running = false;
    public final long interval;
    public final k0_2 tickTask = new k0_2(this, 6);
    public final long delayMillis;

    /**
     * interval comes from the caller; delayMillis is always 50.
     */
    public CountdownTimer(long j) {
        this.interval = j;
        this.delayMillis = 50;
    }

    public abstract void onTick(long j);
}
