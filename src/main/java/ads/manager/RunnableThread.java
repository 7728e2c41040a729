/*
 * Thread built around a WriteStreamTask, which it runs and keeps in task; start and interrupt only
 * delegate to Thread.
 */
package ads.manager;

import com.applovin.impl.WriteStreamTask;

public final class RunnableThread extends Thread {
    public final Runnable task;

    public RunnableThread(WriteStreamTask task) {
        super(task);
        this.task = task;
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
