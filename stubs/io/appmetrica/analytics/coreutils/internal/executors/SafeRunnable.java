// Stand-in for AppMetrica's SafeRunnable (AppMetrica not served): runs runSafety and keeps any failure off the executor's thread.
package io.appmetrica.analytics.coreutils.internal.executors;

public abstract class SafeRunnable implements Runnable {
    public abstract void runSafety() throws Throwable;

    @Override
    public void run() {
        try {
            runSafety();
        } catch (Throwable ignored) {
            // a failed task must not stop the executor
        }
    }
}
