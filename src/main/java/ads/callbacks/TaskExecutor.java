/*
 * Pairs an executor with an initially empty ArrayMap named pending; the shown code only stores
 * both.
 */
package ads.callbacks;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor
{
    public final Executor executor;
    public final ArrayMap pending;

    public TaskExecutor(ExecutorService executor) {
        this.pending = new ArrayMap();
        this.executor = executor;
    }
}
