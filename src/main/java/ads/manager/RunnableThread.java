package ads.manager;

import com.applovin.impl.zv;

public final class RunnableThread extends Thread {
    public final Runnable task;

    public RunnableThread(zv zvVar) {
        super(zvVar);
        this.task = zvVar;
    }

    @Override
    public final void interrupt() {
        super.interrupt();
    }

    @Override
    public final synchronized void start() {
        super.start();
    }
}
