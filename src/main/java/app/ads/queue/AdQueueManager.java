/*
 * Keeps one process-wide manager that holds two deques of ready ads. AdCallbackForwarder fills
 * them on load success: one deque takes index 0 loads and the other takes all other indexes.
 */
package app.ads.queue;

import android.app.Activity;

import com.facebook.internal.MainThreadHandler;
import com.lemon.is.ad.IAdCaller;

import java.util.concurrent.LinkedBlockingDeque;

public final class AdQueueManager {
    public static AdQueueManager instance;

    public final MainThreadHandler refreshTask;
    /**
     * Raw-typed deques whose entries are the LoadedAd objects added by AdCallbackForwarder.
     */
    public final LinkedBlockingDeque readyInterstitials;
    public final LinkedBlockingDeque readyRewarded;
    public Activity pendingActivity;
    public  String placementId;
    public  String rewardedPlacementId;
    public  IAdCaller interstitialCallback;
    public  IAdCaller rewardedCallback;
    public  Activity activity;

    public AdQueueManager() {
        this.readyInterstitials = new LinkedBlockingDeque();
        this.readyRewarded = new LinkedBlockingDeque();
        this.refreshTask = new MainThreadHandler(this, 2);
    }

    /**
     * Creates the shared instance on the first call; later calls return that same object.
     */
    public static AdQueueManager getInstance() {
        if (  AdQueueManager.instance  == null) {
            AdQueueManager.instance = new AdQueueManager();
        }

        return AdQueueManager.instance;
    }
}
