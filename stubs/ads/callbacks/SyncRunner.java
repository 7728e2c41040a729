// Stand-in for Firebase Messaging's topic sync runner (firebase-messaging not served): pending topic operations; a scheduled sync only marks itself running, as no server is reached.
package ads.callbacks;

import java.util.ArrayDeque;

public class SyncRunner {
    public final ArrayDeque<String> store = new ArrayDeque<>();
    public boolean syncing;

    public synchronized void scheduleSync(long delayMillis) {
        syncing = true;
    }
}
