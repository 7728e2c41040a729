/*
 * Handles taps for one of two jobs, picked by the constructor: invoking a reflected method on a
 * context, or opening a painting from the category list adapter. For a list tap it reads the
 * view's CommonData tag and looks up the painting's stored status in OilPaintDBHelper. From that
 * it shows a promo, asks to unlock a video picture, starts painting, or offers options for a
 * stored painting.
 */
package app.paint;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.adapter.PaintUnlockCallback;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.orm.UserAssetsBox;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import ads.manager.AdManager;
import ads.manager.PrefsHelper;

import app.dialogs.ChoiceDialog;
import app.dialogs.PromoDialog;
import app.dialogs.UnlockDialog;

import holders.AdManagerHolder;

import analytics.Analytics;

import listeners.ActionListener;

public final class PaintClickListener implements View.OnClickListener {

    /**
     * A Method for kind 0; for kind 1, an AdManagerHolder used as the ActionListener of the
     * options dialog.
     */
    public final Object handler;

    /**
     * The Context the method runs on, or the PaintCategoryListAdapter whose taps are handled.
     */
    public final Object target;

    // 0: invokes a reflected method on a context; 1: handles clicks in the painting list.
    public final int kind;

    public PaintClickListener(PaintCategoryListAdapter adapterPaint) {
        this.kind = 1;
        this.target = adapterPaint;
        this.handler = new AdManagerHolder(this, 29);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind other than 0 takes the list branch under default.
        switch (this.kind) {
            case 0:
                // Invoked with no arguments, so the method must take none; reflection failures are
                // printed and the tap is dropped.
                try {
                    ((Method) this.handler).invoke((Context) this.target);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                CommonData tag = (CommonData) view.getTag();
                String itemId = tag.getItemId();
                String flag = tag.getFlag();
                // A tag value of 3 shows PromoDialog with the xtag and skips the status lookup
                // entirely.
                if (tag.getTag() == 3) {
                    PromoDialog promoDialog = new PromoDialog(((PaintCategoryListAdapter) this.target).mContext, tag.getXtag());
                    promoDialog.show();
                    return;
                }
                // With no row, the tap goes through the unlock checks. A row is routed by its
                // status, compared ignoring case, and any other status does nothing.
                PaintingStatusItem queryPaintingStatus = OilPaintDBHelper.queryPaintingItem(itemId);
                if (queryPaintingStatus == null) {
                    PaintCategoryListAdapter mAdapter = (PaintCategoryListAdapter) this.target;
                    Analytics.logEvent(mAdapter.mContext, "pic_click");
                    String xtag = tag.getXtag();
                    // Only pictures whose xtag contains "video" are gated; other pictures with no
                    // row open at once.
                    if (xtag != null && xtag.contains("video")) {
                        String watched = PrefsHelper.getString(mAdapter.mContext, "sp:watch:video");
                        // The gate is skipped when the item id appears in the string stored under
                        // sp:watch:video, or for VIP users.
                        if (!(watched != null && watched.contains(itemId)) && !Analytics.isVip(mAdapter.mContext)) {
                            // With 0 diamonds, ChoiceDialog gets a PaintUnlockCallback carrying
                            // the id, the flag and whether an interstitial can show; with 1 or
                            // more, UnlockDialog opens instead.
                            if (UserAssetsBox.getUserAssets().getDiamond() < 1) {
                                Analytics.logEvent(mAdapter.mContext, "pic_video_click", "list_unlock_1");
                                boolean isGoodAd = AdManager.canShowInterstitial(mAdapter.mContext, "enter");
                                ChoiceDialog choiceDialog = new ChoiceDialog(mAdapter.mContext, R.style.dialog_plain);
                                choiceDialog.activity = mAdapter.mContext;
                                choiceDialog.listener = new PaintUnlockCallback(this, itemId, flag, isGoodAd);
                                choiceDialog.show();
                                return;
                            }
                            Activity activity = mAdapter.mContext;
                            new UnlockDialog(activity, tag.getFlag(), itemId).show();
                            return;
                        }
                    }
                    // Reached for pictures that are not gated, or that are gated but already
                    // watched or opened by a VIP.
                    mAdapter.goPaint(itemId, flag, false);
                } else if (queryPaintingStatus.getStatus().equalsIgnoreCase("loaded_data")) {
                    PaintCategoryListAdapter mAdapter2 = (PaintCategoryListAdapter) this.target;
                    Analytics.logEvent(mAdapter2.mContext, "pic_click");
                    Activity activity = mAdapter2.mContext;
                    // Read again for the version check. The deletion runs only for a painting that
                    // is not completed, has a nonblank picture version, and whose picture version
                    // and the current app version name both appear in BannerData's update lists.
                    PaintingStatusItem latestItem = OilPaintDBHelper.queryPaintingItem(itemId);
                    // Reset the stored painting when both the app version and its picture version are marked for update.
                    if (latestItem != null && !latestItem.getStatus().equalsIgnoreCase("completed")
                            && latestItem.getPic_version() != null && !latestItem.getPic_version().equalsIgnoreCase("")
                            && BannerData.Instance().getUpdateAppVersion() != null
                            && !BannerData.Instance().getUpdateAppVersion().equalsIgnoreCase("")
                            && BannerData.Instance().getUpdateAppVersion().contains(Analytics.getVersionName(activity))
                            && BannerData.Instance().getUpdatePicVersion().contains(latestItem.getPic_version())) {
                        // The deletion comes before goPaint, so the painting reopens after the
                        // reset.
                        Analytics.deletePainting(mAdapter2.mContext, queryPaintingStatus.getItemId());
                    }
                    mAdapter2.goPaint(queryPaintingStatus.getItemId(), flag, false);
                } else if (queryPaintingStatus.getStatus().equalsIgnoreCase("inprogress")) {
                    // The started and finished cases differ only in the boolean passed to
                    // showPaintingOptions.
                    Context context = ((PaintCategoryListAdapter) this.target).mContext;
                    ActionListener action = (ActionListener) this.handler;
                    Analytics.showPaintingOptions(context, queryPaintingStatus.getItemId(), false, action);
                } else if (queryPaintingStatus.getStatus().equalsIgnoreCase("completed")) {
                    Context context2 = ((PaintCategoryListAdapter) this.target).mContext;
                    ActionListener action2 = (ActionListener) this.handler;
                    Analytics.showPaintingOptions(context2, queryPaintingStatus.getItemId(), true, action2);
                }
                return;
        }
    }

    /**
     * Kind 0: a tap calls method on activity by reflection.
     */
    public PaintClickListener(Method method, Context activity) {
        this.kind = 0;
        this.handler = method;
        this.target = activity;
    }
}
