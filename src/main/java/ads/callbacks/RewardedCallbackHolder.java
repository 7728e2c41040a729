package ads.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import ads.manager.ErrorCallback;

/**
 * One holder under three uses: the result sink of one rewarded show (callback, unitId, placement,
 * activity); the shared holder of the ad proxies a screen recycles (getInstance: banner,
 * interstitial); and the video export's target (context, videoPath, handler, itemId).
 */
public final class RewardedCallbackHolder {
    public static RewardedCallbackHolder instance;

    public ErrorCallback callback;
    public String unitId;
    public String placement;
    public Activity activity;

    public Object banner;
    public Object interstitial;

    public Context context;
    public String videoPath;
    public Object handler;
    public String itemId;
    /** The event name an event-pool dispatch looks its listeners up by. */
    public String eventName;

    public RewardedCallbackHolder() {
    }

    public RewardedCallbackHolder(Context context, String videoPath, Handler handler, String itemId) {
        this.context = context;
        this.videoPath = videoPath;
        this.handler = handler;
        this.itemId = itemId;
    }

    /** Created on first use and shared afterwards. */
    public static RewardedCallbackHolder getInstance() {
        if (instance == null) {
            instance = new RewardedCallbackHolder();
        }
        return instance;
    }

    /** A failed show: the placement's callback hears -1 and no reward. */
    public void onAdError(int code, String message) {
        callback.onAdError(-1, 0, placement);
    }
}
