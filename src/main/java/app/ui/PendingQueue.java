package app.ui;

import android.content.Context;

import com.norvarix.coloringbook.sign.AssetsConfig;

import java.util.LinkedHashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The app's server requests (config, banners, categories), each kept under the canonical name of
 * the data class its answer fills. AssetsConfig registers them at start, MainMessageHandler sends
 * them and reposts the answers cached by an earlier run, and MainActivity sends a failed one again.
 */
public final class PendingQueue {
    private static final PendingQueue INSTANCE = new PendingQueue();

    public final LinkedHashMap<String, RequestInfo> requests = new LinkedHashMap<>();
    public final Queue<RequestInfo> failedRequests = new ConcurrentLinkedQueue<>();

    public static PendingQueue getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the request that RequestClientFactory.<eventId> sends. Its answer is cached as
     * files/config/<datName>, loaded into target and announced with eventName; a failure is logged
     * as detail.
     */
    public void add(Context context, Class target, String datName, String eventId, String eventName, String detail) {
        RequestInfo info = new RequestInfo();
        info.context = context;
        info.targetClass = target;
        info.datName = datName;
        info.eventId = eventId;
        info.eventName = eventName;
        info.detail = detail;
        info.callback = new CallbackHub(info, 0);
        requests.put(target.getCanonicalName(), info);
    }

    /**
     * After an answer was written to its file: loads it into its data class. False when the
     * request is unknown or the file holds nothing.
     */
    public boolean markReceived(String canonicalName, String datName) {
        RequestInfo info = requests.get(canonicalName);
        return info != null && AssetsConfig.load(info.context, info.targetClass, datName);
    }

    /**
     * At start: whether an answer cached by an earlier run is there; it is loaded as markReceived
     * does.
     */
    public boolean isReady(String canonicalName, String datName) {
        return markReceived(canonicalName, datName);
    }
}
