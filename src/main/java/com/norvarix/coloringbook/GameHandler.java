/*
 * Main-thread message handler that drives GameActivity's painting screen: SVG load progress and
 * results, the gift box show and hide cycle, the loading dialog, exit with save, ad reloads and
 * writing a preview image. Other classes post the codes declared here to activity.mPaintHandler,
 * and several cases post back to it with a delay, so those steps repeat until a count or a flag
 * stops them. Codes not listed fall through to the default and do nothing.
 */
package com.norvarix.coloringbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.appevents.ml.g_2;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;

import ads.manager.AdManager;
import analytics.Analytics;
import app.dialogs.ProgressDialog;
import app.util.CommonUtils;
import files.FileUtils;

import java.io.File;
import java.io.FileOutputStream;

public final class GameHandler extends Handler {

    /**
     * SHOW_GIFT_BOX, HIDE_GIFT_BOX, DO_RELOAD_AD and DELAY_FINISH_SAVE are package-private, so
     * other classes in this package such as RewardAdCallback and GameAdCallback can post them.
     */
    static final int SHOW_GIFT_BOX = 3001;

    static final int HIDE_GIFT_BOX = 3002;

    private static final int DOWNLOAD_RES = 7001;

    static final int DO_RELOAD_AD = 4001;

    private static final int INIT_SVG_START = 5001;
    private static final int INIT_SVG_FAILED = 5002;
    private static final int INIT_SVG_FINISHED = 5003;
    public static final int INIT_SVG_FORCE_FINISHED = 5004;
    private static final int UPDATE_TIME_STAMP = 5005;

    static final int DELAY_FINISH_SAVE = 8006;
    private static final int SHOW_LOADING = 8001;
    private static final int HIDE_LOADING = 8002;
    private static final int UPDATE_PALETTE_AND_SAVE = 8003;
    private static final int SVG_DRAWABLE_LOAD_RETRY = 8004;
    private static final int SVG_DRAWABLE_LOAD_ERROR = 8005;
    private static final int REFRESH_CURRENT_GIFT = 6003;
    private static final int REFRESH_TIP_HINT = 6004;


    public final GameActivity activity;

    public GameHandler(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Loading is over: hide the loading frame, cancel the animation and drop its images,
            // then start the tutorial and the tips job.
            case REFRESH_CURRENT_GIFT:
                activity.mPaintLoadingFL.setVisibility(View.GONE);
                LottieAnimationView lav = activity.findViewById(R.id.ad_play_aa_view);
                if (lav != null) {
                    lav.cancelAnimation();
                    lav.setImageDrawable(null);
                    lav.setImageBitmap(null);
                }

                activity.showTutorial();
                activity.initGameTipsJob();
                break;

            case INIT_SVG_START:
                activity.onProgress(msg.arg1);
                break;

            case INIT_SVG_FAILED:
                activity.onFailed(String.valueOf(msg.obj));
                break;

            case INIT_SVG_FINISHED:
                activity.onFinished();
                break;

            case INIT_SVG_FORCE_FINISHED:
                activity.onProgress(msg.arg1);
                //更新MSG
                int next = msg.arg1 + 1;
                // A new Message is needed because the Looper recycles the delivered one after
                // handleMessage returns. Starting at arg1 0, progress 0 to 9 is reported about 100
                // ms apart; at arg1 9, next is 10, so pending copies are removed and the chain
                // stops.
                msg = Message.obtain();
                msg.what = INIT_SVG_FORCE_FINISHED;
                msg.arg1 = next;
                if (msg.arg1 >= 10) {
                    activity.mPaintHandler.removeMessages(INIT_SVG_FORCE_FINISHED);
                }
                else {
                    activity.mPaintHandler.sendMessageDelayed(msg, 100);
                }
                break;

            case DOWNLOAD_RES:
                Analytics.logEvent(activity.getApplicationContext(), "play_download_res", activity.mItemId);
                break;

            case UPDATE_TIME_STAMP:
                // Records when the picture was shown and marks the item's loaded_data with the
                // current banner version. The load time is logged in whole seconds: an entry time
                // of 1000 and a current time of 4500 give 3500 / 1000 = 3, logged as "3".
                activity.mSvgDisplayTimeStamp = System.currentTimeMillis();
                OilPaintDBHelper.updatePaintingItem("loaded_data", activity.mItemId, BannerData.Instance().getVersion());

                Analytics.logTimedEvent(activity.getApplicationContext(),
                        "pic_loading_time",
                        activity.mItemId,
                        (System.currentTimeMillis() - activity.mEnterTimeStamp) / 1000 + "");

                Analytics.logEvent(activity.getApplicationContext(), "pic_loading_success", activity.mItemCategory + "," + activity.mItemId);
               break;

            case SHOW_GIFT_BOX:
                // The box needs a loaded hint3 ad. If the UI is hidden, isMissShowGiftBox is set
                // and no new show is scheduled here; otherwise the box shows for 8 s, and
                // HIDE_GIFT_BOX schedules the next show 20 s later unless mPauseHandMessage is
                // set.
                if (AdManager.hasAdsLoaded("hint3")) {
                    if (!activity.isUIDisplay) {
                        activity.isMissShowGiftBox = true;
                        return;
                    }
                    activity.showGiftBox();

                    activity.mAddHelpLAV.setClickable(true);

                    activity.mPaintHandler.sendEmptyMessageDelayed(HIDE_GIFT_BOX, 8000);
                    activity.isMissShowGiftBox = false;
                } else {
                    // With no ad, every second miss asks for the hint3 ad again and resets the
                    // count, and a retry is scheduled 20 s later either way.
                    activity.noAdHint3Count++;

                    if (activity.noAdHint3Count >= 2) {
                        AdManager.loadBanner(0, activity, "hint3", true);
                        activity.noAdHint3Count = 0;
                    }
                    activity.hiddenGiftBox();
                    activity.mPaintHandler.sendEmptyMessageDelayed(SHOW_GIFT_BOX, 20 * 1000);
                }
                break;

            case HIDE_GIFT_BOX:
                activity.hiddenGiftBox();
                if (!activity.mPauseHandMessage) {
                    activity.mPaintHandler.sendEmptyMessageDelayed(SHOW_GIFT_BOX, 20 * 1000);
                }
                break;

            case DELAY_FINISH_SAVE:
                Intent intent = new Intent();
                // arg1 becomes the result code. A rendered picture is saved, with the second
                // argument true only at exactly 100 percent coloured; a picture that never
                // rendered finishes without a save.
                activity.setResult(msg.arg1, intent);
                Analytics.logEvent(activity.getApplicationContext(), "exit_confirm");
                if (activity.mIsSvgRenderSuccess) {
                    if (activity.mOPImageView != null) {
                        activity.doSaveProgress(false, activity.mOPImageView.getColorPrecent() == 100);
                    } else {
                        activity.doSaveProgress(false, false);
                    }
                } else {
                    activity.finishEx();
                }
                break;

            case DO_RELOAD_AD:
                activity.doReloadReward(String.valueOf(msg.obj));
                break;

            case SHOW_LOADING:
                if (activity.progress == null) {
                    activity.progress = new ProgressDialog(activity);
                }
                activity.progress.show();
                break;

            case HIDE_LOADING:
                if (activity.progress != null && activity.progress.isShowing()) {
                    activity.progress.dismiss();
                }
                // The finish screen opens whether or not the dialog was showing.
                activity.goToFinishActivity();
                break;

            case UPDATE_PALETTE_AND_SAVE:
                String pickColor = activity.mOPImageView.getPickColor();
                Context context = activity.getApplicationContext();
                String folder = activity.mItemId;
                String path = context.getFilesDir() + File.separator + folder + File.separator + "1.data";
                String data = CommonUtils.readFileSafely(path);
                // switch to a colour that does not occur in the paint data while the preview is saved
                String salt;
                do {
                    // Values run from 100000 to 999999: a Math.random() of 0.5 gives (0.5 * 9 + 1)
                    // * 100000 = 550000. The loop repeats until those six digits appear nowhere in
                    // 1.data, and only then is # added.
                    salt = String.valueOf((int) ((Math.random() * 9 + 1) * 100000));
                } while (data.contains(salt));

                salt = "#" + salt;
                activity.mOPImageView.switchPickColor(salt);

                int screenWidth = g_2.screenWidth(activity) - g_2.dpToPx(activity, 6.0F);
                save1024Png(activity.getApplicationContext(), activity.mOPImageView.getMyDrawable(), activity.mItemId, screenWidth);

                // The pick colour saved before the preview is restored once save1024Png returns,
                // whether or not the write worked.
                activity.mOPImageView.switchPickColor(pickColor);
                break;

            case SVG_DRAWABLE_LOAD_RETRY:
                // Once mReInitPaintDrawableRetryCount reaches 5, a toast is shown instead of
                // another loadPaintData call.
                if (activity.mReInitPaintDrawableRetryCount >= 5) {
                    Toast.makeText(activity, R.string.file_load_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.loadPaintData();
                break;

            case SVG_DRAWABLE_LOAD_ERROR:
                Analytics.logEvent(activity.getApplicationContext(), "play_fail_render", "retry max:" + activity.mReInitPaintDrawableRetryCount);
                Toast.makeText(activity, R.string.cant_render_pic, Toast.LENGTH_SHORT).show();
                // A picture that cannot render has its data zip deleted before the screen closes.
                CommonUtils.deleteDataZip(activity.mFilePath);
                activity.finishEx();
                break;

            case REFRESH_TIP_HINT:
                // Restarts the gift box cycle 20 s from now and starts the activity's ad tasks.
                activity.mPaintHandler.sendEmptyMessageDelayed(SHOW_GIFT_BOX, 20 * 1000);
                activity.startAdTasks();
                break;

            default:
                break;
        }
    }

    /**
     * Draws the drawable into a bitmap through FileUtils.drawableToBitmap with orginSize, writes
     * it as a quality-100 JPEG to the preview path for folder, then recycles the bitmap. Any
     * exception is printed and swallowed, so a failed write never reaches the handler.
     */
    private void save1024Png(final Context context, final Drawable drawable,
                                 final String folder, final int orginSize) {
        try {
            Bitmap bmp = FileUtils.drawableToBitmap(drawable, orginSize);

            File dstFile = new File(Analytics.getPreviewPath(context, folder));

            FileOutputStream fos = new FileOutputStream(dstFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            bmp.recycle();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
