package holders;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norvarix.coloringbook.MainTask;
import com.yandex.mobile.ads.banner.BannerAdEventListener;

import admob.LoadedAd;
import ads.manager.IntCallback;
import app.nativead.NativeAdHelper;
import listeners.ActionListener;

/**
 * One class for several ad callbacks; type says what target is. 17: the shared holder of the
 * native ad helper (instance, delegate); 16: the reward listener of a loaded rewarded ad; 19: the
 * Yandex banner listener; 25: the splash interstitial's close, which opens the main screen (target
 * MainTask); 29: the painting options' action for a list item (target PaintClickListener).
 */
public final class AdManagerHolder implements IntCallback, OnUserEarnedRewardListener,
        BannerAdEventListener, ActionListener {

    public static AdManagerHolder instance;

    public final int type;

    public final Object target;

    public final Object delegate;

    public AdManagerHolder(int type) {
        this.type = type;
        this.target = null;
        this.delegate = new NativeAdHelper();
    }

    public AdManagerHolder(Object target, int type) {
        this.type = type;
        this.target = target;
        this.delegate = null;
    }

    /**
     * Kind 25: status 1 means the splash interstitial was closed.
     */
    @Override
    public void onAdStatus(int status) {
        if (status == 1) {
            ((MainTask) target).activity.enter();
        }
    }

    /**
     * Kind 16: marks the ad as paid out, which its dismiss callback reports as the reward.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        ((LoadedAd) target).rewardGranted = true;
    }
}
