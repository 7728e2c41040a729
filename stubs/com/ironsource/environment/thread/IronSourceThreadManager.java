// Stand-in for IronSource's thread manager (IronSource not served): runs a task and opens the latch its caller waits on.
package com.ironsource.environment.thread;

public class IronSourceThreadManager {
    /** Runs the task, then releases whoever waits on the latch. */
    public static void b(Runnable task, java.util.concurrent.CountDownLatch latch) {
        task.run();
        latch.countDown();
    }
}
