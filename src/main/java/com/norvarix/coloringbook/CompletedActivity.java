/*
 * Shows the finished picture for the item passed in the Intent and lets the user save or share its
 * image and video or remove the watermark through a rewarded ad. onCreate loads a static preview,
 * then after a delay reads the stored SVG and fill state and swaps in an animated replay view.
 * Save and share both go through savePicVideo, which writes missing files and reports each outcome
 * as a message to mHandler. mIsNeedAddWaterMark and isWaterStatusChanged decide whether saved
 * files are rewritten and watermarked, and sendSelectLibBroadcast queues list refreshes before
 * closing the screen.
 */
package com.norvarix.coloringbook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import touch.TouchHandler;
import ads.callbacks.ShareManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.item.UIGOToPaint;
import com.norvarix.coloringbook.item.UIGameFinish;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import app.dialogs.ClaimFinishDialog;
import app.dialogs.ProgressDialog;
import org.greenrobot.eventbus.EventBus;
import files.FileUtils;
import ads.manager.AdManager;
import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.util.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CompletedActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Message codes posted to mHandler; each failure code is the negative of its success code, for
     * example -1001 for save and -1002 for share.
     */
    private static final int WHAT_LOAD_SVG = 1;
    private static final int WHAT_SAVE_SUCCESS = 1001;
    private static final int WHAT_SHARE_SUCCESS = 1002;
    private static final int WHAT_COMPLETED = 1003;
    private static final int WHAT_BUTTON_CONTINUE = 1005;
    private static final int WHAT_SHOW_SHARE_BUBBLE = 1004;
    private static final int WHAT_SHOW_REWARD = 1006;
    private static final int WHAT_SAVE_FAIL = -1001;
    private static final int WHAT_SHARE_FAIL = -1002;
    private static final int WHAT_SAVE_VIDEO_FINISH = 10011;
    private static final int WHAT_SAVE_VIDEO_ERROR = -10011;
    private static final int WHAT_SHARE_REWARD = 10021;

    private ImageView btnBack;

    private RelativeLayout btnDoubleHint;

    private RelativeLayout btnDoubleBucket;

    private RelativeLayout btnClaim;

    private TextView tvQuestion;

    ProgressDialog progress;
    private String mCurrentFlagId;
    private TextView tvShare;
    private TextView tvDownload;
    private String mNextFlagId;
    private String mNextItemId;

    private boolean isDoubleClaimed = false;
    private boolean isFreeClaimed = false;

    /**
     * Receives every outcome of loading, saving and sharing, including messages from background
     * work, so results reach the UI in order.
     */
    final CompletedActivityHandler mHandler = new CompletedActivityHandler(this);
    /**
     * loadSvgData decrements this before checking it, so calls see 2 and then 1 and the third call
     * stops: two load attempts in total.
     */
    private int mLoadSvgDataRetryCount = 3;
    private String mItemCategory;
    private ImageView mPreView;
    private OPImageViewS mPreviewSVG;
    private ImageView mReplayImageView;
    /**
     * Starts true, then is overwritten in onCreate, first by the global removal flag and then by
     * the per-item preference.
     */
    boolean mIsNeedAddWaterMark = true;
    TextView tvWaterMark;
    /**
     * When true, the picture and video are regenerated even if their files exist, so a watermark
     * change reaches the saved output.
     */
    boolean isWaterStatusChanged = false;
    boolean isDownloadSrcShare = false;
    String mItemId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A share result only counts as success when the result bundle reports didComplete as true
        // and carries no completionGesture key; any other result is ignored.
        if (requestCode == 64207 && resultCode == AppCompatActivity.RESULT_OK && intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            if (bundle.containsKey("com.facebook.platform.protocol.RESULT_ARGS")) {
                Bundle bundle2 = bundle.getBundle("com.facebook.platform.protocol.RESULT_ARGS");
                if (bundle2.containsKey("didComplete") && bundle2.getBoolean("didComplete") && !bundle2.containsKey("completionGesture")) {
                    mHandler.sendEmptyMessage(WHAT_SHARE_SUCCESS);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the watermark and replay views route here; download and share use
        // CompletedClickListener.
        switch (view.getId()) {
            case R.id.tv_watermark:
                Analytics.logEvent(this, "video_click", "no_water");
                // If no rewarded ad is ready, the user gets a toast and the failure is logged
                // instead of the ad being shown.
                if (!AdManager.hasAdsLoaded("no_water")) {
                    Toast.makeText(this, R.string.ad_load_failed, Toast.LENGTH_SHORT).show();
                    Analytics.logEvent(this, "video_fail", "ad load failed:no_water");
                    return;
                }
                AdManager.showRewardedAd(this, "no_water", new CompletedCallbackHandler(this));
                break;
            case R.id.id_replay:
                // Restarts the fill animation and hides the replay button until the autoplay
                // listener shows it again through onReplayReady.
                mPreviewSVG.autoPlay(false);
                mReplayImageView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps a fixed code to an action: 0 runs download and 1 runs share; any other code does
     * nothing.
     */
    private static final class CompletedClickListener implements View.OnClickListener {

        private final int code;
        private final CompletedActivity mActivity;

        private CompletedClickListener(CompletedActivity activity, int code) {
            mActivity = activity;
            this.code = code;
        }

        @Override
        public void onClick(View v) {
            switch (code) {
                case 0:
                    mActivity.onDownloadClick(v);
                    break;
                case 1:
                    mActivity.onShareClick(v);
                    break;
            }
        }
    }

    private void bindListeners() {
        tvWaterMark.setOnClickListener(this);
        mReplayImageView.setOnClickListener(this);
        LinearLayout bannerAd = findViewById(R.id.include_ad_banner_bottom);
        // The bottom banner gets its touch handling from TouchHandler with the same callback
        // handler used for the rewarded ad and claim dialog.
        new TouchHandler().bind(bannerAd, new CompletedCallbackHandler(this));
        tvDownload.setOnClickListener(new CompletedClickListener(this, 0));
        tvShare.setOnClickListener(new CompletedClickListener(this, 1));
    }

    private void findViews() {
        mPreviewSVG = findViewById(R.id.mopaint_view);
        mPreView = findViewById(R.id.iv_preview);
        tvDownload = findViewById(R.id.tv_download);
        tvShare = findViewById(R.id.tv_share);
        tvWaterMark = findViewById(R.id.tv_watermark);
        mReplayImageView = findViewById(R.id.id_replay);
    }

    private void initListView() {

    }

    @Override
    public void onBackPressed() {
        // No back
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be looked up before Intent handling, because the preview ImageView is the
        // Glide target.
        setContentView(R.layout.painting_complete_);
        findViews();
        progress = new ProgressDialog(this);
        Intent intent = getIntent();
        if (intent != null) {
            mItemId = intent.getStringExtra("itemId");
            mCurrentFlagId = intent.getStringExtra("g_flag");
            mItemCategory = intent.getStringExtra("K_CATEGORY");
            // The static preview skips Glide's memory cache and caches only source data on disk,
            // so a newly saved preview file is read again.
            Glide.with(this).load(Analytics.getPreviewPath(this, mItemId))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(mPreView);
            // The SVG load waits one second, so the static preview shows first.
            mHandler.sendEmptyMessageDelayed(WHAT_LOAD_SVG, 1000L);
        }
        // A global watermark removal also marks the double claim as used; otherwise the reward
        // prompt message is queued after 5 ms.
        if (Analytics.hasRemovedWatermark(this)) {
            mIsNeedAddWaterMark = false;
            tvWaterMark.setVisibility(View.GONE);
            isDoubleClaimed = true;
        } else {
            mHandler.sendEmptyMessageDelayed(WHAT_SHOW_REWARD, 5L);
        }
        mHandler.sendEmptyMessage(WHAT_COMPLETED);
        bindListeners();
        // This runs after the global check, so the per-item flag decides the final watermark
        // visibility and mIsNeedAddWaterMark; without one, the global check's choice stands.
        if (PrefsHelper.getBoolean(this, mItemId + "_watermark", mIsNeedAddWaterMark)) {
            tvWaterMark.setVisibility(View.VISIBLE);
            mIsNeedAddWaterMark = true;
        } else {
            tvWaterMark.setVisibility(View.GONE);
            mIsNeedAddWaterMark = false;
        }
        // Native ad setup errors are swallowed so the completion screen still opens.
        try {
            initListView();
            LinearLayout includeAd = findViewById(R.id.div);
            AdManager.showNativeAd(this, includeAd);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onDestroy() {
        // The SVG view is released and nulled here; the save and preview paths check for null so
        // late callbacks skip it.
        super.onDestroy();
        if (mPreviewSVG != null) {
            mPreviewSVG.recycleDrawableLayer();
            mPreviewSVG.clear();
            mPreviewSVG = null;
        }
        progress = null;
        System.gc();
    }

    private void showTutorial() {
    }

    void onShareClick(View view) {
        // Switches the share button icon to ic_share2 before the permission check, so it changes
        // even when permission is still pending.
        try {
            Drawable drawableTop = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_share2, null);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvShare.setCompoundDrawables(null, drawableTop, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Permission request code 1 marks share; onRequestPermissionsResult uses it to resume with
        // savePicVideo(true).
        if (!Analytics.checkPermission(this, 1)) {
            return;
        }
        savePicVideo(true);
    }

    void onDownloadClick(View view) {
        // Request code 0 marks download and resumes with savePicVideo(false) once granted.
        if (!Analytics.checkPermission(this, 0)) {
            return;
        }
        savePicVideo(false);
    }

    private void onReplayReady() {
        mReplayImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Gives the SVG view the stored fill state, hides the static preview and starts autoplay; the
     * replay button is shown at once.
     */
    private void onSvgPreviewReady(String filledIds, String allSortColor) {
        if (mPreviewSVG != null) {
            mPreviewSVG.setFilledIds(filledIds);
            mPreviewSVG.setAllSortColors(allSortColor);
            mPreviewSVG.setAutoPlayListener(() -> onReplayReady());
            mReplayImageView.setVisibility(View.VISIBLE);
            mPreviewSVG.setVisibility(View.VISIBLE);
            mPreView.setVisibility(View.GONE);
            mPreviewSVG.autoPlay(false);
        }
    }

    private void onSvgLoadResult(String filledIds, String allSortColor, int result, String info) {
        // -1 retries through loadSvgData, which is bounded by the retry counter; -2 is dropped;
        // any other result shows the preview after 500 ms.
        if (result == -1) {
            // retry loading
            if (mPreviewSVG != null) {
                loadSvgData();
            }
        } else if (result != -2) {
            new Handler().postDelayed(() -> onSvgPreviewReady(filledIds, allSortColor), 500L);
        }
    }

    /**
     * save mopaint ,may be time-consuming
     */
    final void loadPaintPng() {
        // This runs on a new single-thread pool on each call, shut down once its task ends. All
        // outcomes reach the UI through mHandler.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        // The picture is rewritten only when missing or when the watermark state changed, as in
        // savePicVideo.
        executor.submit(() -> {
            String picturePath = FileUtils.getPicturePath(mItemId);
            File finalFile = new File(picturePath);
            if (!finalFile.exists() || isWaterStatusChanged) {
                FileUtils.savePicture(CompletedActivity.this, picturePath, mItemId, mIsNeedAddWaterMark);
            }

            try {
                String sharePath = FileUtils.getSharePath(mItemId);
                File video = new File(Analytics.getVideoPath(CompletedActivity.this, mItemId));
                // Video goes to downloadVideo when missing or stale; without an SVG view, success
                // is reported with no video; an existing video is copied to the media store only
                // if the share file is missing.
                if (!video.exists() || isWaterStatusChanged) {
                    if (mPreviewSVG == null) {
                        mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                    } else {
                        mPreviewSVG.downloadVideo(getApplication(), mHandler, mItemId, Analytics.getVideoPath(CompletedActivity.this, mItemId), mIsNeedAddWaterMark);
                    }
                } else {
                    File shareFile = new File(sharePath);
                    if (!shareFile.exists()) {
                        CommonUtils.copyToMediaStore(CompletedActivity.this, Analytics.getVideoPath(CompletedActivity.this, mItemId), mItemId);
                    }
                    mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = Message.obtain();
                msg.what = WHAT_SAVE_FAIL;
                msg.obj = e.getMessage();
                mHandler.sendMessage(msg);
            }
        });
        executor.shutdown();
    }

    /**
     * load svg data asyn
     */
    public final void loadSvgData() {
        mLoadSvgDataRetryCount--;
        if (mLoadSvgDataRetryCount <= 0) {
            return;
        }
        String svgPath = Analytics.getSvgPath(this, mItemId);
        ByteArrayInputStream stream = CommonUtils.loadSvgStream(svgPath);
        // A null stream starts another attempt at once, counted against the same retry budget.
        if (stream == null) {
            //try read again
            loadSvgData();
        } else {
            String filledIds = "";
            String pickColor = "";
            String allSortColor = "";
            // With no completed record in the database, the fill ids, pick color and color order
            // stay empty strings.
            PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("completed", mItemId);
            if (item != null) {
                filledIds = item.getFilledIds();
                pickColor = item.getPickColor();
                allSortColor = item.getAllSortColor();
            }
            // Final copies are needed because the lambda captures them and the originals are
            // reassigned.
            final String loadedFilledIds = filledIds;
            final String loadedAllSortColor = allSortColor;
            mPreviewSVG.setInputStream(stream, true, filledIds, pickColor,
                    (result, info) -> onSvgLoadResult(loadedFilledIds, loadedAllSortColor, result, info));
        }
    }

    final void logEvent(String key) {
        // The logged value is the category and item id joined by a comma, for example "Daily,42".
        Analytics.logEvent(this, key, mItemCategory + "," + mItemId);
    }

    private void savePicVideo(boolean isDownloadSrcShare) {
        progress.show();
        progress.setCancelable(true);
        // Stores which button started the save in the field, since the parameter shadows it.
        this.isDownloadSrcShare = isDownloadSrcShare;
        String picturePath = FileUtils.getPicturePath(mItemId);
        if (!new File(picturePath).exists() || isWaterStatusChanged) {
            FileUtils.savePicture(this, picturePath, mItemId, mIsNeedAddWaterMark);
        }
        try {
            String sharePath = FileUtils.getSharePath(mItemId);
            String videoPath = Analytics.getVideoPath(this, mItemId);
            // An up-to-date video skips rendering; it is copied to the media store only when the
            // share file is missing, and success is reported either way.
            if (new File(videoPath).exists() && !isWaterStatusChanged) {
                if (!new File(sharePath).exists()) {
                    CommonUtils.copyToMediaStore(this, Analytics.getVideoPath(this, mItemId), mItemId);
                }
                mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
            } else if (mPreviewSVG == null) {
                mHandler.sendEmptyMessage(WHAT_SAVE_SUCCESS);
            } else {
                // Rendering is asynchronous: downloadVideo gets mHandler, so progress stays
                // visible after this method returns.
                mPreviewSVG.downloadVideo(getApplication(), mHandler, mItemId, Analytics.getVideoPath(this, mItemId), mIsNeedAddWaterMark);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Message msg = Message.obtain();
            msg.what = WHAT_SAVE_FAIL;
            msg.obj = e.getMessage();
            mHandler.sendMessage(msg);
        }
    }

    final void sendSelectLibBroadcast() {
        try {
            logEvent("pic_finish_continue");
            String rate = PrefsHelper.getString(this, "sp:rate:us");
            // The game finish event is posted only when no rate preference exists, the stored date
            // is missing or not today, and there is no next item.
            if (rate == null) {
                String lastDate = PrefsHelper.getString(this, "sp:year:month:day");
                if (lastDate == null || !lastDate.equalsIgnoreCase(Analytics.getToday())) {
                    if (mNextItemId == null) {
                        EventBus.getDefault().post(new UIGameFinish(1));
                    }
                }
            }
            // "Daily" queues refresh code 5, "Explorer" 4 and anything else 1; code 3 is always
            // queued as well.
            if ("Daily".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(5);
            } else if ("Explorer".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(4);
            } else {
                UIRefreshContainer.get().addUI(1);
            }
            UIRefreshContainer.get().addUI(3);
            // Drops pending delayed messages, such as a queued SVG load or continue, so none run
            // after finish.
            mHandler.removeCallbacksAndMessages(null);
            if (mPreviewSVG != null) {
                mPreviewSVG.clear();
            }
            // When a next item is set, the paint screen is asked to open it before this activity
            // closes.
            if (mNextItemId != null) {
                EventBus.getDefault().post(new UIGOToPaint(mNextItemId, mNextFlagId));
            }
            // finish is called on the error path too, so the user is never left on this screen.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    final void showClaimDialog() {
        try {
            ClaimFinishDialog shareDialog = new ClaimFinishDialog(this, R.style.PaintDialog2);
            // The dialog starts with zero claims and reports back through the shared callback
            // handler.
            shareDialog.claimCount = 0;
            shareDialog.activity = this;
            shareDialog.listener = new CompletedCallbackHandler(this);
            shareDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void showNewFunctionBubble(View view, int resId) {
        if (view == null)
            return;
        try {
            // Resets the share button icon to ic_download when a view is given; a null view
            // returns before any change.
            Drawable drawableTop = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_download, null);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            tvShare.setCompoundDrawables(null, drawableTop, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void nextStep() {
        Intent intent = new Intent();
        // The result is set before the delayed continue message, so the caller sees RESULT_OK when
        // the activity finishes.
        setResult(RESULT_OK, intent);
        mHandler.sendEmptyMessageDelayed(WHAT_BUTTON_CONTINUE, 100L);
    }

    final void openShareDialog() {
        // ShareManager reports through mHandler under the item id key, and forceCopy follows the
        // current watermark state.
        ShareManager shareManager = new ShareManager();
        shareManager.context = this;
        shareManager.queueKey = mItemId;
        shareManager.queue = mHandler;
        shareManager.forceCopy = mIsNeedAddWaterMark;
        shareManager.prepareFile();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and only request codes 0 and 1 resume a save.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 0) {
                savePicVideo(false);
            } else if (requestCode == 1) {
                savePicVideo(true);
            }
        }
    }
}
