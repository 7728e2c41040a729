/*
 * Bundles many unrelated callback interfaces into one class whose behaviour is picked by an int
 * kind and an untyped target object. Each callback casts target to the type it expects, so a hub
 * built with a mismatched target throws ClassCastException when that callback fires. Constructors
 * either receive the target or, for kinds 18, 19 and 27, create one. Data requests finish in
 * success or failed: on success the response is checked as JSON, written to a file, marked
 * received in PendingQueue and announced on EventBus. On failure the stored request is added to
 * the failed list and a failure event is posted.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import touch.AdLoadCallback;
import app.ads.AdKey;
import app.ads.AdListener2;
import app.ads.banner.BannerHolder;
import app.ads.banner.RewardedVideoHolder;
import app.ads.interstitial.InterstitialHolder;
import app.ads.interstitial.RewardedAdHolder;
import app.ads.nativead.NativeHolder;
import app.ads.nativead.RewardedNativeHolder;
import app.ads.registry.AdRegistry;
import analytics.Analytics;
import app.dialogs.CompletedDialog;
import app.dialogs.DailyGiftDialog;
import app.dialogs.PromptDialog;
import app.dialogs.VideoAdHolder;
import org.greenrobot.eventbus.EventBus;
import shop.ExitDialog;
import app.exit.ExitListener;
import listeners.GiftListener;
import app.grid.ArrayUtils;
import app.grid.Cell;
import app.grid.Grid;
import ads.manager.IntCallback;
import ads.manager.PrefsHelper;
import ads.callbacks.ShareManager;
import app.util.CommonUtils;
import app.view.ViewCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.share.internal.p_2;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.item.DataResponseEvent;
import com.norvarix.coloringbook.svg.SVGImageView;
import com.norvarix.coloringbook.svg.SvgElement;
import com.norvarix.coloringbook.svg.SvgNode;
import com.yandex.div.core.view2.divs.widgets.k_2;
import com.yandex.div.core.view2.divs.z_2;
import com.yandex.div.internal.widget.tabs.ScrollableViewPager;
import com.yandex.div.internal.widget.tabs.l_2;
import com.yandex.div.internal.widget.tabs.o_2;
import com.yandex.div.json.expressions.i_2;

import ui.style.BorderSpec;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final
class CallbackHub implements ResponseCallback, AdLoadCallback,
        ViewCallback,
        GiftListener,
        IntCallback, AdListener2,
        OnUserEarnedRewardListener,
        com.yandex.div.internal.widget.tabs.d_2,
        o_2 {

    /**
     * Chooses the branch in putCallback, onAction, onAdStatus, onUserEarnedReward and toString.
     * The other callbacks ignore it and assume their own target type.
     */
    public int kind;

    /**
     * Final, so kind may change later but the object cannot be replaced. It is null for kinds that
     * the int-only constructor does not fill.
     */
    public final Object target;

    /**
     * Kind 18 gets a ConcurrentLinkedQueue, 19 a Rect and 27 a WeakHashMap; every other kind gets
     * a null target.
     */
    public CallbackHub(int kind) {
        this.kind = kind;
        if (kind == 18) {
            this.target = new ConcurrentLinkedQueue<>();
        } else if (kind == 19) {
            this.target = new Rect();
        } else if (kind == 27) {
            this.target = new WeakHashMap<>();
        } else {
            this.target = null;
        }
    }

    /**
     * @param kind 对象类型标识
     * @param obj  回调对象实例
     */
    public CallbackHub(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackHub(z_2 obj) {
        this.kind = 20;
        this.target = obj;
    }

    public CallbackHub(com.yandex.div.storage.b storage) {
        this.kind = 26;
        // Stores the result of p_2.S(storage), not storage itself.
        this.target = p_2.S(storage);
    }

    public CallbackHub(ScrollableViewPager pager) {
        this.kind = 21;
        this.target = pager;
    }

    public CallbackHub(SVGImageView view) {
        this(view, 4);
    }

    public CallbackHub(l_2 obj) {
        this(obj, 23);
    }

    /**
     * A k_2 view receives the border directly; any other view gets only an elevation.
     */
    public static void applyBorder(BorderSpec border, View view, i_2 resolver) {
        if (view instanceof k_2) {
            ((k_2) view).setBorder(border, view, resolver);
            return;
        }
        // Elevation only when the border casts a shadow without a custom shadow spec
        view.setElevation(border != null && !com.bumptech.glide.c_2.u0(border)
                && ((Boolean) border.hasShadow.a(resolver)).booleanValue()
                && border.shadow == null ? view.getResources().getDimension(R.dimen.div_shadow_elevation) : 0.0F);
    }

    /**
     * Reads target as a Grid of fixed-width records, where record i starts at i * stride + offset.
     * For example, stride 4, offset 2 and index 3 read from position 14. Indices at or past size
     * return Cell.EMPTY.
     */
    public Cell itemAt(int index) {
        if (index >= ((Grid) this.target).size) {
            return Cell.EMPTY;
        }
        int offset = index * ((Grid) this.target).stride + ((Grid) this.target).offset;
        return new Cell(((Grid) this.target).data, ArrayUtils.read(((Grid) this.target).data, offset, ((Grid) this.target).stride), 1);
    }

    /**
     * Puts target's c holder into the AdRegistry held in f, keyed by the name of the AdKey in d.
     * Kinds 9 and 10 cast the holder to InterstitialHolder, 12 and 13 to BannerHolder, and 15 and
     * every other kind to NativeHolder.
     */
    public void putCallback() {
        switch (this.kind) {
            case 9:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (InterstitialHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
            case 10:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (InterstitialHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
            case 12:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (BannerHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
            case 13:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (BannerHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
            case 15:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (NativeHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
            default:
                ((AdRegistry) ((android.support.v4.media.i_2) this.target).f).holders.put(((AdKey) ((android.support.v4.media.i_2) this.target).d).name, (NativeHolder) ((android.support.v4.media.i_2) this.target).c);
                break;
        }
    }

    /**
     * Kind 1 closes an ExitDialog; every other kind closes a PromptDialog.
     */
    @Override
    public void onAction() {
        int i = kind;
        switch (i) {
            case 1:
                ExitDialog dialog = (ExitDialog) target;
                ExitListener listener = dialog.listener;
                // The listener is optional; when it is present, it gets 0 and an empty string
                // before the dialog is dismissed.
                if (listener != null) {
                    listener.onReceived(0, "");
                }
                dialog.dismiss();
                break;
            default:
                ((PromptDialog) target).dismiss();
                break;
        }
    }

    @Override
    public void onAdStatus(int errorCode) {
        switch (kind) {
            case 7:
                if (errorCode == 1) {
                    Analytics.logEvent(((VideoAdHolder) target).controller.activity, "ad_interstitial_enter");
                    Analytics.logEvent(((VideoAdHolder) target).controller.activity, "pic_video_bench");
                    ((VideoAdHolder) target).controller.proceed(true);
                }
                break;
            default:
                if (errorCode == 1) {
                    Analytics.logEvent(((CompletedDialog) target).activity, "ad_interstitial_finish");
                    ((CompletedDialog) target).openCompletedActivity();
                }
                break;
        }
    }

    /**
     * Ignores errorCode. If PendingQueue still holds an entry under the target class's canonical
     * name, that stored entry is added to failedRequests; a failure event carrying detail and
     * errorMsg is always posted.
     */
    @Override
    public void failed(int errorCode, String errorMsg) {
        PendingQueue queue = PendingQueue.getInstance();
        String targetCanonicalName = ((RequestInfo) target).targetClass.getCanonicalName();
        LinkedHashMap requests = queue.requests;
        if (requests != null && requests.containsKey(targetCanonicalName)) {
            queue.failedRequests.add((RequestInfo) requests.get(targetCanonicalName));
        }
        EventBus.getDefault().post(new DataResponseEvent("com.receive.data.fail",
                ((RequestInfo) target).detail,
                errorMsg, false, ((RequestInfo) target).targetClass.getCanonicalName()));
    }

    /**
     * Ignores errorCode. The listener gets 1 and the dialog closes only when both stored
     * preference values equal today's value; otherwise nothing happens.
     */
    @Override
    public void checkDailyGift(int errorCode) {
        Activity activity = ((DailyGiftDialog) target).activity;
        String fc = PrefsHelper.getString(activity, "sp:daily:gift:f");
        if (fc != null && Analytics.getToday().equals(fc)) {
            String fds = PrefsHelper.getString(activity, "sp:daily:gift:d");
            if (fds != null && Analytics.getToday().equals(fds)) {
                DailyGiftDialog dialog = (DailyGiftDialog) target;
                GiftListener listener = dialog.listener;
                if (listener != null) {
                    listener.checkDailyGift(1);
                }
                dialog.dismiss();
            }
        }
    }

    /**
     * The RewardItem is not read. Kind 11 notifies a RewardedAdHolder, 14 a RewardedVideoHolder,
     * and every other kind a RewardedNativeHolder.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
        int i = kind;
        switch (i) {
            case 11:
                ((RewardedAdHolder) target).rewardCallback.onUserEarnedReward();
                break;
            case 14:
                ((RewardedVideoHolder) target).rewardCallback.onUserEarnedReward();
                break;
            default:
                ((RewardedNativeHolder) target).rewardCallback.onUserEarnedReward();
                break;
        }
    }

    @Override
    public void onPackageToggled(String packageName, boolean clickToShare) {
        // The "com.others" entry uses the general shareMedia path; every other name goes to
        // shareToPackage.
        if (packageName.equals("com.others")) {
            ((ShareManager) target).shareMedia(clickToShare);
            return;
        }
        if (clickToShare) {
            ((ShareManager) target).shareToPackage(packageName, true);
        } else {
            ((ShareManager) target).shareToPackage(packageName, false);
        }
    }

    @Override
    public void success(String response) {
        String targetCanonicalName = ((RequestInfo) target).targetClass.getCanonicalName();
        try {
            JSON.parse(response);
            CommonUtils.writeConfigFile(((RequestInfo) target).context, ((RequestInfo) target).datName, response);
            if (PendingQueue.getInstance().markReceived(targetCanonicalName, ((RequestInfo) target).datName)) {
                EventBus.getDefault().post(new DataResponseEvent(((RequestInfo) target).eventName,
                        targetCanonicalName));
            }
        } catch (Exception e) {
            // A failure in parsing, writing or markReceived is logged as "unexpected" with the
            // target, datName and message. It is then handled the same way as failed, with the
            // exception message in place of errorMsg.
            e.printStackTrace();
            JSONObject params = new JSONObject();
            params.put("target", ((RequestInfo) target).targetClass.getCanonicalName());
            params.put("datName", ((RequestInfo) target).datName);
            params.put("message", e.getMessage());
            Analytics.logEvent(((RequestInfo) target).context, "unexpected", params.toString());
            PendingQueue queue = PendingQueue.getInstance();
            String canonicalName = ((RequestInfo) target).targetClass.getCanonicalName();
            LinkedHashMap requests = queue.requests;
            if (requests != null && requests.containsKey(canonicalName)) {
                queue.failedRequests.add((RequestInfo) requests.get(canonicalName));
            }
            EventBus.getDefault().post(new DataResponseEvent("com.receive.data.fail", ((RequestInfo) target).detail, e.getMessage(),
                    false, ((RequestInfo) target).targetClass.getCanonicalName()));
        }
    }

    /**
     * Kind 3 renders the SVG element's name and id as a tag, or "" when target is null. Kind 28
     * lists the grid's items; three items give "[a, b, c]" and an empty grid gives "[]".
     */
    @Override
    public String toString() {
        switch (kind) {
            case 3: {
                SvgNode node = (SvgElement) target;
                return node != null ? String.format("<%s id=\"%s\">", node.getElementName(), ((SvgElement) target).id) : "";
            }
            case 28: {
                StringBuilder builder = new StringBuilder();
                builder.append('[');
                int i = 0;
                while (true) {
                    Grid grid = (Grid) target;
                    if (i >= grid.size) {
                        return builder.append("]").toString();
                    }
                    grid.get(i).appendTo(builder);
                    // The separator is skipped after the last item, so no trailing comma appears.
                    if (i != ((Grid) target).size - 1) {
                        builder.append(", ");
                    }
                    i++;
                }
            }
            default:
                return super.toString();
        }
    }

}
