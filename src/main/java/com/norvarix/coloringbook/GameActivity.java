/*
 * Runs one coloring session for the item id passed in the launching intent. For ids found in a
 * built-in list, it copies that item's archive from the app assets into a per-item folder on a
 * background thread, unzips it, reads the palette and picture data, and gives them to the paint
 * view along with any progress saved in the database; any other id submits a separate task
 * instead. The copy thread and later steps send progress, completion, failure and timed UI steps
 * as messages to mPaintHandler. Picking and finishing colors in the picker list drives the paint
 * view, completion checks, milestone logging and saving. onDestroy sets mIsDestroy and releases
 * fields, and background work checks that flag before reporting.
 */
package com.norvarix.coloringbook;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.WriteStreamTask;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.lemon.is.ad.BannerProxy;
import com.lemon.is.ad.InterstitialProxy;
import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.adapter.ColorPickAdapter;
import com.norvarix.coloringbook.adapter.SpacesItemDecoration;
import com.norvarix.coloringbook.animator.FadeItemAnimator;
import com.norvarix.coloringbook.animator.SmoothScrollLayoutManager;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.CanvasEvent;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.svg.ColorPalette;
import com.norvarix.coloringbook.svg.PaletteColor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

import ads.manager.IntCallback;
import ads.manager.AdManager;
import ads.manager.PrefsHelper;
import ads.manager.RunnableThread;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import ads.callbacks.RewardedCallbackHolder;
import state.AppState;
import app.dialogs.CompletedDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.ProgressDialog;
import app.dialogs.PromptDialog;
import app.dialogs.QuitDialog;
import download.DownloadCallback;
import files.FileUtils;
import paint.PaintProgressListener;
import shop.ExitDialog;
import touch.TouchHandler;
import analytics.Analytics;
import app.util.CommonUtils;

public class GameActivity extends AppCompatActivity implements DownloadCallback, View.OnClickListener {
    /**
     * Color percentage at which finishAdLoadTrigger runs; both startAdTasks and
     * checkIsPaintFinished compare against it, so whichever reaches it first does the one-time
     * loading.
     */
    private static final int AD_LOAD_TRIGGER_PERCENT = 80;
    private static final int MSG_GIF_BOX_DELAY_INIT = 20000;
    private static final int MSG_GIF_BOX_DELAY_PER = 20000;
    /**
     * Message codes posted to mPaintHandler, whose handling lives in GameHandler;
     * loadPaintDataFile sends 8004 and 8005 as bare numbers, which equal the unzip-fail and
     * decrypt-fail codes here.
     */
    private static final int WHAT_BUCKET_SHAKE_START = 3003;
    private static final int WHAT_DOWNLOAD_COMPLETED = 5003;
    private static final int WHAT_DOWNLOAD_DECRYPT_FAIL = 8005;
    private static final int WHAT_DOWNLOAD_FAIL = 5002;
    private static final int WHAT_DOWNLOAD_FAKE_PROGRESS = 5004;
    private static final int WHAT_DOWNLOAD_PROGRESS = 5001;
    private static final int WHAT_DOWNLOAD_UNZIP_FAIL = 8004;
    private static final int WHAT_EXIT = 8006;
    private static final int WHAT_HINT3_HIDDEN = 3002;
    private static final int WHAT_HINT3_SHOW = 3001;
    private static final int WHAT_LOADING_COMPLETED = 6003;
    private static final int WHAT_PLAY_DOWNLOAD_RES = 7001;
    private static final int WHAT_RELOAD_REWARD = 4001;
    private static final int WHAT_SAVE_PNG_END = 8002;
    private static final int WHAT_SAVE_PNG_START = 8001;
    private static final int WHAT_SELECT_NO_EXISTS_COLOR = 8003;
    private static final int WHAT_START_AD_JOB = 6004;
    private static final int WHAT_SVG_DATA_SUCCESS = 5005;
    /**
     * Created only in startAdTasks, so it is null before the ad job runs and stays null when ads
     * are removed; onClick and showExchange pass it on as it is.
     */
    public RewardAdCallback adRewardLogic;
    private final boolean isFinisAdDisplay;
    private FrameLayout flBucket;
    private FrameLayout flFindMask;
    private ImageView mResetImageView;
    private FrameLayout mGameBG;
    LottieAnimationView mAddHelpLAV;
    public GameHandler mPaintHandler;
    private ProgressBar mProgressBar;
    private ImageView btnBack;
    public ImageView mProgressReward;
    public String mItemId;
    /**
     * Per-item folder under the app files directory; it holds data.zip while copying and the
     * unpacked 1.data (palette JSON) and 2.data (picture data).
     */
    String mFilePath;
    ProgressDialog progress;
    RecyclerView mColorPickRV;
    public ColorPickAdapter mColorPickAdapter;
    TextView mFindMskTextView;
    private TextView tvLoadingTips;
    private TextView tvLoadingPer;
    TextView tvBucketLabel;
    FrameLayout mPaintLoadingFL;
    public OPImageViewS mOPImageView;
    public ProgressBar mFinishProgress;
    private QuitDialog mExitDialog;

    /**
     * Empty until loadPaintDataFile sets it to the first unfinished palette color; onColorPicked
     * replaces it after that.
     */
    private String mCurPickColor = "";
    String mItemCategory = "";
    long mEnterTimeStamp = 0L;
    long mSvgDisplayTimeStamp = 0L;
    private String mFlagId;
    /**
     * Thread running the archive copy, kept so recycleThread can interrupt it on destroy.
     */
    private RunnableThread mSafeThread = null;
    /**
     * Read in onResume: when true and ads are not removed, the gift box is scheduled to show again
     * two seconds after the screen returns.
     */
    boolean isMissShowGiftBox;
    /**
     * True from onResume until onPause, so it marks whether the screen is in front.
     */
    boolean isUIDisplay;
    /**
     * One-shot guard: finishAdLoadTrigger does its loading at most once per activity instance.
     */
    private boolean finishAdLoadTrigger = false;
    private boolean isSrcFromAdVideo = false;

    /**
     * Counts every call to loadPaintDataFile, the first included, so the sixth call stops with the
     * decrypt-fail message instead of loading.
     */
    int mReInitPaintDrawableRetryCount = 0;
    int noAdHint3Count = 0;
    /**
     * Set when the gift box is tapped and its rewarded ad starts.
     */
    boolean mPauseHandMessage = false;

    /**
     * Bounds of the color chips treated as on screen, read by onColorPicked to choose between a
     * short smooth scroll and a jump; they start at 0 and 6.
     */
    int mFirstColorViewPos = 0;
    int mLastColorViewPos = 6;
    public boolean mIsDestroy = false;
    boolean mIsSvgRenderSuccess = false;
    /**
     * Loading tip text and icon, each keyed by index 0 or 1, filled in initUILogic.
     */
    private Map<Integer, Integer> tipsText = new HashMap<>();
    private Map<Integer, Integer> tipsDrawable = new HashMap<>();
    /**
     * Milestone events not yet logged for this picture; checkIsPaintFinished removes each name
     * after logging it, so each one fires at most once per screen.
     */
    private final List<String> mPaintingDots = new ArrayList<>();

    public GameActivity() {
        isFinisAdDisplay = false;
        isMissShowGiftBox = false;
        isUIDisplay = true;
        mHomeWatcherReceiver = null;
        timer = new Timer();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the exit dialog rather than closing at once; if the dialog was never
        // built, showExitDialog closes the screen directly.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        // Only the gift box is handled here. Making it unclickable stops repeated taps from
        // starting the rewarded ad twice, and the box is hidden before the ad is shown.
        if (v.getId() == R.id.lav_add_help) {
            mAddHelpLAV.setClickable(false);
            hiddenGiftBox();
            mPauseHandMessage = true;
            AdManager.showRewardedAd(this, "hint3", this.adRewardLogic);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and the screen stays open with whatever was set up
        // by then.
        try {
            // Wrapped so a failure while changing window features does not abort the rest of
            // onCreate. AppCompat accepts window features only before the content is set.
            try {
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
            } catch (Exception ignored) {
            }
            // The layout has to be set before findViews looks up any view.
            setContentView(R.layout.activity_game);

            // The handler must exist before loadPaintData, because the copy thread and the failure
            // path both post to it.
            mPaintHandler = new GameHandler(this);
            // Registration lets onDataConsumer receive canvas events on the main thread; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);
            findViews();
            mColorPickAdapter = new ColorPickAdapter(getApplicationContext());
            registerReceiver();
            mEnterTimeStamp = System.currentTimeMillis();
            Intent intent = getIntent();
            if (null != intent) {
                mItemId = intent.getStringExtra("itemId");
                // Without an explicit g_flag extra, the flag falls back to the item's category,
                // the same value used for mItemCategory.
                if (intent.hasExtra("g_flag")) {
                    mFlagId = intent.getStringExtra("g_flag");
                } else {
                    mFlagId = AppState.getCategory(mItemId);
                }
                mItemCategory = AppState.getCategory(mItemId);
                AppState.itemId = mItemId;
                AppState.pictureCategory = mItemCategory;
                // Only the exact source "src_ad_video" sets the flag; any other or missing src
                // leaves it false.
                if (intent.hasExtra("src")) {
                    String src = intent.getStringExtra("src");
                    if ("src_ad_video".equals(src)) {
                        this.isSrcFromAdVideo = true;
                    }
                }
                // Each item gets its own folder named by its id, created here if absent so the
                // copy and unzip can write into it.
                mFilePath = getFilesDir() + File.separator + mItemId;
                File f = new File(mFilePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                // loadPaintData returns after starting its work, so the listener and list setup
                // below is done on this thread before any result is reported.
                loadPaintData();
            }

            // The integer passed to these shared callback classes selects which behavior each
            // instance carries: 0 for a picked color, 1 for a finished color.
            mOPImageView.setImageViewScaleListener(new GameAdCallback(this));
            mOPImageView.setColorFinishedListener(new ColorPickCallback(this));
            mColorPickAdapter.addColorPickListener(new GameEventCallback(this, 0));
            mColorPickAdapter.addColorPickFinishedListener(new GameEventCallback(this, 1));
            mColorPickRV.setAdapter(mColorPickAdapter);
            // A horizontal list, so positions run left to right as the scroll logic in
            // onColorPicked assumes.
            mColorPickRV.setLayoutManager(new SmoothScrollLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mColorPickRV.setItemAnimator(new FadeItemAnimator());
            mColorPickRV.setOnScrollListener(new ColorListScrollListener(this));
            mColorPickAdapter.notifyDataSetChanged();
            bindListeners();
            initUILogic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the picked color on the paint view, then scrolls the picker. Near the visible window it
     * nudges one chip: with first 0 and last 6, picking 5 gives 6 - 5 = 1 and scrolls to 7,
     * showing the next chip, while picking 0 would scroll to -1 and so returns without moving.
     * Farther away, such as position 20, it jumps straight there.
     */
    private void onColorPicked(String color, int position, boolean byUser) {
        this.mCurPickColor = color;
        mOPImageView.switchPickColor(color);
        if (Math.abs(position - mFirstColorViewPos) <= 6 && Math.abs(position - mLastColorViewPos) <= 6) {
            if (mLastColorViewPos - position <= 1) {
                mColorPickRV.smoothScrollToPosition(mLastColorViewPos + 1);
            } else if (position - mFirstColorViewPos < 1) {
                int prevPosition = position - 1;
                if (prevPosition < 0) {
                    return;
                }
                mColorPickRV.smoothScrollToPosition(prevPosition);
            }
            return;
        }
        mColorPickRV.scrollToPosition(position);
    }

    /**
     * Removing the old decoration before adding a new one keeps a single spacing decoration
     * instead of stacking another one for every finished color. The color is removed from the list
     * before checkIsPaintFinished counts what remains.
     */
    private void onColorPickFinished(String color) {
        mColorPickAdapter.notifyDataSetChanged();
        if (mColorPickRV.getItemDecorationCount() > 0) {
            mColorPickRV.removeItemDecorationAt(0);
        }
        HashMap spaces = new HashMap<>();
        spaces.put("top_decoration", 4);
        mColorPickRV.addItemDecoration(new SpacesItemDecoration(spaces));
        mColorPickAdapter.realDeletePickColor(color);
        checkIsPaintFinished();
    }

    /**
     * The back and reset buttons share one callback class, told apart by the numbers 3 and 4.
     */
    private void bindListeners() {
        mAddHelpLAV.setOnClickListener(this);
        new TouchHandler().bind(btnBack, new GameEventCallback(this, 3));
        new TouchHandler().bind(mResetImageView, new GameEventCallback(this, 4));
        mProgressBar.setOnTouchListener(new com.applovin.impl.adview.ProgressTouchListener(1));

    }

    private void handleBackClick() {
        showExitDialog();
    }

    private void handleResetClick() {
        resetPositon();
    }

    // Swallows every touch on the download progress bar.
    private static boolean blockTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Attaches touch handling to the bucket and find-mask buttons by setting the handler's target
     * and callback fields directly; the callback numbers 2 and 3 choose their actions.
     */
    final void initGameTipsJob() {
        TouchHandler bucketHandler = new TouchHandler();
        View bucketView = this.flBucket;
        GameAdCallback bucketCallback = new GameAdCallback(this, 2);
        bucketHandler.target = bucketView;
        bucketHandler.callback = bucketCallback;
        bucketView.setOnTouchListener(bucketHandler);
        TouchHandler findMaskHandler = new TouchHandler();
        View findMaskView = this.flFindMask;
        GameAdCallback findMaskCallback = new GameAdCallback(this, 3);
        findMaskHandler.target = findMaskView;
        findMaskHandler.callback = findMaskCallback;
        findMaskView.setOnTouchListener(findMaskHandler);
    }

    /**
     * The loading overlay is shown first and hidden later by the loading-completed step. The color
     * list is pinned to the bottom with an 80 dp margin, or 95 dp on tablets.
     */
    private void findViews() {
        mPaintLoadingFL = (FrameLayout) findViewById(R.id.paint_loading_bg);
        mPaintLoadingFL.setVisibility(View.VISIBLE);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_download);
        mOPImageView = (OPImageViewS) findViewById(R.id.op_image_view);
        mColorPickRV = (RecyclerView) findViewById(R.id.rv_pick_color);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;

        boolean isTablet = Analytics.isTablet(this);
        lp.setMargins(0, 0, 0, Analytics.dpToPx(this, isTablet? 95 : 80));
        mColorPickRV.setLayoutParams(lp);

        this.flFindMask = (FrameLayout) findViewById(R.id.fl_find_mask);
        this.mFindMskTextView = (TextView) findViewById(R.id.menu_find_mask);

        this.mResetImageView = (ImageView) findViewById(R.id.btn_reset);
        this.flBucket = (FrameLayout) findViewById(R.id.fl_bucket);
        this.tvBucketLabel = (TextView) findViewById(R.id.tv_bucket_label);
        mAddHelpLAV = (LottieAnimationView) findViewById(R.id.lav_add_help);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        tvLoadingPer = findViewById(R.id.tv_per);
        tvLoadingTips = (TextView) findViewById(R.id.tv_tips);
        mProgressReward = (ImageView) findViewById(R.id.iv_progress_reward);
        findViewById(R.id.btn_dots).setOnClickListener(new com.adcolony.sdk.ButtonClickListener(this, 10));
    }

    /**
     * Starts the loading screen: the fake-progress message with arg1 of 1 keeps the bar moving
     * until real copy progress cancels it.
     */
    private void initUILogic() {

        this.mExitDialog = new QuitDialog(this);
        this.mFindMskTextView.setText(Analytics.getFindMaskText(getApplicationContext()));
        this.tvBucketLabel.setText(Analytics.getBucketCountText(getApplicationContext()));

        Message msg = Message.obtain();
        msg.what = WHAT_DOWNLOAD_FAKE_PROGRESS;
        msg.arg1 = 1;
        mPaintHandler.sendMessage(msg);
        tipsText.put(0, R.string.loading_tips_college_color);
        tipsText.put(1, R.string.loading_tips_pos_neg_color);

        tipsDrawable.put(0, R.drawable.ico_tips_college);
        tipsDrawable.put(1, R.drawable.ico_tips_hint);

        // The stored tip index is read and the other one written back, so successive launches
        // alternate tips: a stored 0 shows tip 0 and saves 1 for next time.
        int index = PrefsHelper.getInt(this, 0, "sp:loading:tips");
        PrefsHelper.putInt(this, index == 0 ? 1 : 0, "sp:loading:tips");
        tvLoadingTips.setText(tipsText.get(index));
        tvLoadingTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, tipsDrawable.get(index));

        // Milestone names consumed by checkIsPaintFinished; their order is not relied on, since
        // lookup is by name.
        mPaintingDots.add("pic_painting_10");
        mPaintingDots.add("pic_painting_20");
        mPaintingDots.add("pic_painting_40");
        mPaintingDots.add("pic_painting_60");
        mPaintingDots.add("pic_painting_80");
    }

    /**
     * Handles the paint view's load result. Type -1 logs and retries the load, which counts toward
     * the retry limit in loadPaintDataFile, and -2 closes the screen. Success cancels fake
     * progress, reports 100, deletes the archive, restores colors and progress, and schedules the
     * SVG-success step now, loading-completed after 200 ms and the ad job after 300 ms unless ads
     * are removed.
     */
    private void handlePaintDataLoaded(boolean fromZip, String allSortColors,
                                       int type, String filledId) {
        if (mIsDestroy) return;
        if (null == mOPImageView) return;

        if (type == -1) {
            Analytics.logEvent(getApplicationContext(), "unexpected",
                    "setInputStream retry:" + this.mReInitPaintDrawableRetryCount);
            loadPaintDataFile(fromZip);
            return;
        } else if (type == -2) {
            finishEx();
            return;
        }

        // Fake progress is removed first so it cannot overwrite the final 100 shown next.
        if (mPaintHandler.hasMessages(WHAT_DOWNLOAD_FAKE_PROGRESS)) {
            mPaintHandler.removeMessages(WHAT_DOWNLOAD_FAKE_PROGRESS);
        }

        Message msg = Message.obtain();
        msg.what = WHAT_DOWNLOAD_PROGRESS;
        msg.arg1 = 100;
        mPaintHandler.sendMessage(msg);

        // Marks the picture as rendered.
        mIsSvgRenderSuccess = true;
        CommonUtils.deleteDataZip(mFilePath);

        mColorPickAdapter.notifyDataSetChanged();
        mOPImageView.setAllSortColors(allSortColors);

        mOPImageView.switchPickColor(mCurPickColor);
        initProgressBar();

        mColorPickAdapter.pickColor(mCurPickColor);

        mPaintHandler.sendEmptyMessage(WHAT_SVG_DATA_SUCCESS);
        mPaintHandler.sendEmptyMessageDelayed(WHAT_LOADING_COMPLETED, 200);

        if (!Analytics.isAdsRemoved(getApplicationContext())) {
            mPaintHandler.sendEmptyMessageDelayed(WHAT_START_AD_JOB, 300);
        }
    }

    private void handleHint3Ad() {
        if (Analytics.isVip(getApplicationContext())) {
            IntCallback listener = AdManager.listener;
        }

        // Each rewarded placement here is requested through the same loadBanner call with its
        // placement name.
        AdManager.loadBanner(0, this, "hint3", true);
    }

    /**
     * Requests an interstitial for the ad_inter_others placement using the configured ids.
     */
    private void handleInterstitialAd() {
        AdManager.requestInterstitial(this, null, "ad_inter_others",
                AdManager.getInterstitialIds(), true);
    }

    // Entry points used by the listener and task classes.
    public static void runWriteStream(GameActivity activity, InputStream in, long length) {
        activity.writeStreamData(in, length);
    }

    public static void runHint3AdTask(GameActivity activity) {
        activity.handleHint3Ad();
    }

    public static void dispatchPaintDataLoaded(GameActivity activity, boolean fromZip, String allSortColors,
                                               int type, String filledId) {
        activity.handlePaintDataLoaded(fromZip, allSortColors, type, filledId);
    }

    public static void dispatchResetClick(GameActivity activity) {
        activity.handleResetClick();
    }

    public static void dispatchProgressReward(GameActivity activity, int result, boolean doubled) {
        activity.onProgressRewardResult(result, doubled);
    }

    public static boolean dispatchTouch(View view, MotionEvent event) {
        return blockTouch(view, event);
    }

    public static void dispatchBackClick(GameActivity activity) {
        activity.handleBackClick();
    }

    public static void dispatchColorPickFinished(GameActivity activity, String color) {
        activity.onColorPickFinished(color);
    }

    public static void runInterstitialAdTask(GameActivity activity) {
        activity.handleInterstitialAd();
    }

    public static void dispatchColorPicked(GameActivity activity, String color, int position, boolean byUser) {
        activity.onColorPicked(color, position, byUser);
    }

    /**
     * Items whose id occurs in this text are loaded from bundled assets; others go to a separately
     * submitted task. The test is a substring search on one string, not a list lookup, so any id
     * that appears inside the text passes. A null id throws here, and the exception is caught by
     * onCreate.
     */
    final void loadPaintData() {
        if (!"['c4ca41', 'd3d9410', '6512b11', 'c20ad12', 'c51ce13', 'aab3214', '9bf3115', 'c74d916', '70efd17', '6f49218', '1f0e319', 'c81e72', '98f1320', '3c59d21', 'b6d7622', '3769323', '1ff1d24', '8e29625', '4e73226', '02e7427', '33e7528', '6ea9a29', 'eccbc3', '3417330', 'c16a531', '6364d32', '182be33', 'e369834', '1c38335', '19ca136', 'a5bfc37', 'a577138', 'd67d839', 'a87ff4', 'd645940', 'e4da35', '167906', '8f14e7', 'c9f0f8', '45c489']"
                .contains(this.mItemId)) {
            // A one-thread pool shut down right after submitting runs just this task and then lets
            // its thread end.
            ExecutorService executor = Executors.newFixedThreadPool(1);
            executor.submit(new com.adcolony.sdk.PictureDownloadTask(this, 29));
            executor.shutdown();
            return;
        }
        try {
            // For example, the id c4ca41 reads the asset items/c4ca41/data.zip.
            String zipPath = String.format(Locale.US, "items/%s/data.zip", this.mItemId);
            InputStream inputStream = getResources().getAssets().open(zipPath);
            // openFd only works for assets stored uncompressed. For a compressed asset it throws,
            // the catch below prints the error and reports the failure, and no copy starts. The
            // length it returns is the total used for progress percentages.
            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(zipPath);
            long length = assetFileDescriptor.getLength();
            writeStreamFile(inputStream, length, this);
        } catch (IOException e) {
            e.printStackTrace();
            // Any open failure is reported through the handler with the file-load error text
            // instead of starting a copy.
            mPaintHandler.obtainMessage(WHAT_DOWNLOAD_FAIL, getString(R.string.file_load_error)).sendToTarget();
        }
    }

    /**
     * True once 2.data has been unpacked into the item folder.
     */
    public final boolean hasLocalData() {
        String filePath = this.mFilePath + File.separator + "2.data";
        return new File(filePath).exists();
    }

    public void onProgress(int progress) {
        if (this.mIsDestroy) return;
        this.mProgressBar.setProgress(progress);
        // The label reads like "42 % ", updated together with the download bar.
        this.tvLoadingPer.setText(String.valueOf(progress) + " % ");
    }

    /**
     * Tablets get larger bottom margins for the progress group and reset button (160 and 170 dp).
     * The bar's max is the total path count and its value the painted count. The reward icon hides
     * at half done or more: 30 of 60 gives 0.5 and hides it. With zero paths, 0 / 0 is NaN, which
     * fails the test and leaves it visible.
     */
    private void initProgressBar() {
        if (AppState.isTablet) {
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.fl_progress);
            ImageView v2 = (ImageView) findViewById(R.id.btn_reset);
            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) layout.getLayoutParams();
            FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) v2.getLayoutParams();
            lp1.setMargins(0, 0, 0, Analytics.dpToPx(this, 160));
            lp3.setMargins(0, 0, 0, Analytics.dpToPx(this, 170));
        }

        mFinishProgress = (ProgressBar) findViewById(R.id.pb_paint);
        mFinishProgress.setVisibility(View.VISIBLE);
        int allPathCount = mOPImageView.getAllPathCount();
        int paintPathCount = mOPImageView.getPaintedPathCount();
        double precent = paintPathCount * 1.0 / allPathCount;
        if (precent >= 0.5) {
            this.mProgressReward.setVisibility(View.INVISIBLE);
        } else {
            this.mProgressReward.setVisibility(View.VISIBLE);
        }
        mFinishProgress.setMax(allPathCount);
        mFinishProgress.setProgress(paintPathCount);
        // The listener gets the total path count so it can update the bar as more paths are
        // painted.
        mOPImageView.setPaintProgressListener(new PaintProgressListener(this, allPathCount));
    }

    /**
     * Also drops the listeners, because showGiftBox adds a new one on every call. They go before
     * the cancel: a cancel reports an end, and the end listener calls this again.
     */
    public final void hiddenGiftBox() {
        mAddHelpLAV.removeAllAnimatorListeners();
        mAddHelpLAV.cancelAnimation();
        mAddHelpLAV.setVisibility(View.GONE);
    }

    /**
     * Adds a new end listener, constructed with the number 8, on every call; hiddenGiftBox clears
     * them.
     */
    final void showGiftBox() {
        mAddHelpLAV.setVisibility(View.VISIBLE);
        mAddHelpLAV.addAnimatorListener(
                new com.google.android.material.behavior.AnimationEndListener(this, 8));
        mAddHelpLAV.playAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            isUIDisplay = true;
            if (!Analytics.isAdsRemoved(getApplicationContext()) && isMissShowGiftBox) {
                // Shows the gift box again after a two-second delay when it was skipped earlier
                // and ads are not removed.
                mPaintHandler.sendEmptyMessageDelayed(WHAT_HINT3_SHOW, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Timer timer;

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(CanvasEvent ev) {
        if (null != this.mOPImageView) {
            Context context = getApplicationContext();
            Drawable drawable = mOPImageView.getMyDrawable();
            String path = ev.getPath();
            String itemId = ev.getItemId();
            int screenWidth = ev.getSize();
            boolean isNoWatermark = ev.isWatermark();
            try {
                Bitmap bitmap = FileUtils.drawableToBitmap(drawable, screenWidth);
                FileUtils.saveBitmap(context, bitmap, path, isNoWatermark);
                OilPaintDBHelper.updatePaintingItem(itemId, path);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
                context.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // mIsDestroy stops the copy loop and makes pending callbacks return early. The receiver
        // may already be gone, because goToFinishActivity unregisters it and sets the field to
        // null, so the null check avoids a second unregister.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.mIsDestroy = true;
        try {
            if (null != mHomeWatcherReceiver) {
                this.unregisterReceiver(mHomeWatcherReceiver);
                mHomeWatcherReceiver = null;
            }

            recycleThread();

            gcVariables();
            System.gc();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isUIDisplay = false;
    }

    /**
     * Sets up ads once the picture is loaded: creates the reward callback, runs the one-time
     * trigger if the picture is already 80 percent colored, loads the bucket placement, and starts
     * two delayed ad tasks at one and two seconds.
     */
    final void startAdTasks() {
        if (null == mOPImageView) return;
        if (Analytics.isAdsRemoved(getApplicationContext())) {
            return;
        }
        adRewardLogic = new RewardAdCallback(this);
        if (mOPImageView.getColorPrecent() >= AD_LOAD_TRIGGER_PERCENT) {
            finishAdLoadTrigger();
        }
        AdManager.loadBanner(0, this, "bucket", true);
        mPaintHandler.postDelayed(new GameTask(this, 0), 1000);
        mPaintHandler.postDelayed(new GameTask(this, 1), 2000);
    }

    /**
     * The double_claim placement is requested before the ads-removed check, so it is requested
     * either way; the interstitial and no_water only when ads are shown. Placements already loaded
     * are not requested again.
     */
    private void finishAdLoadTrigger() {
        if (this.finishAdLoadTrigger) {
            return;
        }
        this.finishAdLoadTrigger = true;
        if (!AdManager.hasAdsLoaded("double_claim")) {
            AdManager.loadBanner(0, GameActivity.this, "double_claim", true);
        }
        if (Analytics.isAdsRemoved(this)) {
            return;
        }
        AdManager.requestInterstitial(this, null, "ad_inter_others",
                AdManager.getInterstitialIds(), true);
        if (!AdManager.hasAdsLoaded("no_water")) {
            AdManager.loadBanner(0, this, "no_water", true);
        }
    }

    /**
     * The prompt dialog reports its outcome through the callback numbered 2.
     */
    public final void getProgressReward() {
        PromptDialog dialog = new PromptDialog(this, 1);
        dialog.gameHost = new GameEventCallback(this, 2);
        dialog.show();
    }

    /**
     * A result of -1 gives nothing; any other result plays the props animation with 3 items, or 6
     * when doubled.
     */
    private void onProgressRewardResult(int result, boolean doubled) {
        if (result == -1) {
            return;
        }
        addPropsAnimation(1, doubled ? 6 : 3);
    }

    private void addRewardHint3() {
        addPropsAnimation(1, 3);
    }


    /**
     * Pending handler messages are cleared first so nothing queued runs against the fields nulled
     * below. The paint view frees its drawable layers, and the list is detached from its adapter
     * and layout manager.
     */
    private void gcVariables() {
        if (null != mPaintHandler) {
            mPaintHandler.removeCallbacksAndMessages(null);
            mPaintHandler = null;
        }
        if (null != mOPImageView) {
            mOPImageView.recycleDrawableLayer();
            mOPImageView.setImageDrawable(null);
            mOPImageView.clear();
            mOPImageView = null;
        }
        if (null != mAddHelpLAV) {
            mAddHelpLAV.setImageDrawable(null);
            mAddHelpLAV = null;
        }
        if (null != mColorPickRV) {
            mColorPickRV.setLayoutManager(null);
            mColorPickRV.setAdapter(null);
            mColorPickRV.removeAllViews();
            mColorPickRV = null;
        }
        if (null != mColorPickAdapter) {
            mColorPickAdapter.clear();
            mColorPickAdapter = null;
        }

        mExitDialog = null;
        mFindMskTextView = null;
        mFinishProgress = null;

        if (null != mPaintLoadingFL) {
            mPaintLoadingFL.removeAllViews();
            mPaintLoadingFL = null;
        }

        mProgressBar = null;
        mResetImageView = null;
        tvLoadingTips = null;
        tvBucketLabel = null;
        tvLoadingPer = null;

        flFindMask = null;
        flBucket = null;
        btnBack = null;

        tipsDrawable = null;
        tipsText = null;
        mCurPickColor = null;
        mFilePath = null;
        mItemCategory = null;
        mItemId = null;
        adRewardLogic = null;
        mGameBG = null;
        mPaintingDots.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1, the completed screen, is handled. OK closes this screen; a cancel opens
        // the completed screen again with the same request code, so it reopens until it returns
        // OK.
        if (requestCode != 1) return;
        if (resultCode == Activity.RESULT_OK) {
            finish();
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Intent next = new Intent(this, CompletedActivity.class);
            next.putExtra("itemId", this.mItemId);
            next.putExtra("K_CATEGORY", this.mItemCategory);
            startActivityForResult(next, 1);
        }
    }

    /**
     * The archive copy has ended (message 5003): unzip it and load the picture.
     */
    public void onFinished() {
        loadPaintDataFile(true);
    }

    /**
     * Logs the failure with the item id, shows the message, and closes the screen.
     */
    public void onFailed(String msg) {
        Analytics.logTimedEvent(this, "play_fail_download", this.mItemId, msg);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finishEx();
    }

    /**
     * 开始写流数据到文件
     *
     * @param in       OPStream
     * @param length   OPStream Length
     * @param callback Download Callback
     */
    final void writeStreamFile(InputStream in, long length, DownloadCallback callback) {
        mSafeThread = new RunnableThread(new WriteStreamTask(this, in, length, 3));
        mSafeThread.start();
    }

    /**
     * 实际写流方法（Stream2File)，此方法在线程start中调用
     *
     * @param in     OPStream
     * @param length OPStream Length
     */
    private void writeStreamData(InputStream in, long length) {
        // Copies the archive into mFilePath/data.zip and reports progress through the handler.
        // Completion is sent only when the byte count equals length and the screen is still alive.
        // A destroy or a short stream ends silently, sending neither completion nor failure; so
        // does a failure once the screen is gone, since destroy nulls the handler.
        byte[] buf = new byte[4090];
        int len;
        FileOutputStream fos = null;
        int preProgress = 0;
        long cLen = 0;
        try {
            File file = new File(this.mFilePath, "data.zip");
            file.deleteOnExit();
            fos = new FileOutputStream(file);
            while ((len = in.read(buf)) != -1) {
                if (this.mIsDestroy) {
                    break;
                }
                fos.write(buf, 0, len);
                cLen += len;
                int progress = (int) ((1.0f * cLen / length) * 100);
                // Values of 10 or below leave the fake progress running; repeated values are not
                // sent again.
                if (progress > 10 && preProgress != progress) {
                    // The first real progress message cancels any queued fake progress so the two
                    // do not alternate on the bar.
                    if (mPaintHandler.hasMessages(WHAT_DOWNLOAD_FAKE_PROGRESS)) {
                        mPaintHandler.removeMessages(WHAT_DOWNLOAD_FAKE_PROGRESS);
                    }
                    Message msg = Message.obtain();
                    msg.what = WHAT_DOWNLOAD_PROGRESS;
                    msg.arg1 = progress;
                    if (progress == 100) {
                        msg.arg1 = 99;
                    }
                    mPaintHandler.sendMessage(msg);
                    preProgress = progress;
                }
            }

            // Completion needs an exact byte match, so a stream shorter or longer than the
            // reported length never reaches the unzip step.
            if (length == cLen && !this.mIsDestroy) {
                Message msg = Message.obtain();
                msg.what = WHAT_DOWNLOAD_COMPLETED;
                mPaintHandler.sendMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (this.mIsDestroy) {
                return;
            }
            Message msg = Message.obtain();
            msg.what = WHAT_DOWNLOAD_FAIL;
            String err = getString(R.string.pop_error_fail_to_dw_data_try_again_later);
            msg.obj = err;
            mPaintHandler.sendMessage(msg);
        } finally {
            // Both streams are closed here on every path, and the output is flushed before it is
            // closed.
            try {
                if (in != null) {
                    in.close();
                }
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unzips the archive when fromZip is true, then reads the palette and picture data and starts
     * rendering. A missing picture stream makes it call itself with the same flag, so with fromZip
     * true each retry unzips again until the retry count passes 5.
     */
    public final void loadPaintDataFile(boolean fromZip) {
        this.mReInitPaintDrawableRetryCount++;
        if (this.mReInitPaintDrawableRetryCount > 5) {
            mPaintHandler.sendEmptyMessage(8005);
            return;
        }
        if (fromZip) {
            String zipPath = new File(mFilePath, "data.zip").getPath();
            String currPath = this.mFilePath;
            try {
                File file = new File(currPath);
                if (!file.exists()) {
                    file.mkdirs();
                }

                FileInputStream fin = new FileInputStream(zipPath);
                ZipInputStream zin = new ZipInputStream(fin);
                ZipEntry entry = zin.getNextEntry();
                byte[] buf = new byte[1024 * 1024];
                while (entry != null) {
                    if (!entry.isDirectory()) {
                        String name = entry.getName();
                        // Entry paths are flattened to their last segment, so "a/b/1.data" is
                        // written as mFilePath/1.data; two entries with the same base name leave
                        // only the later one.
                        name = name.substring(name.lastIndexOf("/") + 1);
                        File fi = new File(currPath + File.separator + name);
                        fi.createNewFile();
                        FileOutputStream fout = new FileOutputStream(fi);
                        int size;
                        while ((size = zin.read(buf)) > 0) {
                            fout.write(buf, 0, size);
                        }
                        fout.close();
                    }
                    entry = zin.getNextEntry();
                }
                zin.close();
            } catch (Exception e) {
                e.printStackTrace();
                Analytics.logEvent(this, "play_fail_unzip",
                        e.getMessage() + ":" + Analytics.stackTraceOf(e));
                e.toString();
                mPaintHandler.sendEmptyMessage(8004);
                return;
            }
        }

        String svgFilepath = this.mFilePath + File.separator + "1.data";
        String filePath = this.mFilePath + File.separator + "2.data";
        // Checked after unzipping, since the screen may have closed while the archive was being
        // extracted.
        if (this.mIsDestroy || null == this.mOPImageView) {
            Analytics.logEvent(getApplicationContext(), "unexpected",
                    "loadPaintDataFile:mOPImageView is NULL.");
            finishEx();
            return;
        }

        ByteArrayInputStream inStream = CommonUtils.loadSvgStream(filePath);
        if (null == inStream) {
            loadPaintDataFile(fromZip);
            return;
        }

        // The palette is a shared instance, cleared before refilling. 1.data is a JSON array of
        // hex strings; entry "FF0000" at position 0 becomes color "#ff0000" with index 1. A parse
        // failure leaves the palette empty.
        ColorPalette mPalette = ColorPalette.instance();
        String jsonStr = CommonUtils.readFileSafely(svgFilepath);
        mPalette.colors.clear();
        mPalette.colorQueue.clear();
        try {
            JSONArray jsonArr = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArr.length(); i++) {
                PaletteColor color = new PaletteColor();
                color.index = i + 1;
                color.finished = false;
                color.colorName = "#" + jsonArr.optString(i).toLowerCase();
                mPalette.colors.add(color);
                mPalette.colorQueue.add(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no picked color, the first unfinished entry is taken. Every entry was just created
        // unfinished, so that is the first palette color, or "" when the palette is empty.
        if (this.mCurPickColor == null || this.mCurPickColor.equalsIgnoreCase("")) {
            String color = "";
            ColorPalette palette = ColorPalette.instance();
            for (int i = 0; i < palette.colors.size(); i++) {
                PaletteColor paletteColor = (PaletteColor) palette.colors.get(i);
                if (!paletteColor.finished) {
                    color = paletteColor.colorName;
                    break;
                }
            }
            this.mCurPickColor = color;
        }
        mColorPickAdapter.initColorList(ColorPalette.instance().colors);
        String lastFilledIds = "";
        String lastPickColor = "";
        String allSortColor = "";
        // Filled ids, picked color and color order come from the saved row, or stay empty for a
        // picture not started before.
        PaintingStatusItem statusItem = OilPaintDBHelper.queryPaintingItem(this.mItemId);
        if (statusItem != null) {
            lastFilledIds = statusItem.getFilledIds();
            lastPickColor = statusItem.getPickColor();
            allSortColor = statusItem.getAllSortColor();
        }
        OPImageViewS imageView = this.mOPImageView;
        String finalLastFilledIds = lastFilledIds;
        String finalLastPickColor = lastPickColor;
        String finalAllSortColor = allSortColor;
        // Rendering reports back through a listener that carries fromZip and the saved color
        // order, which handlePaintDataLoaded receives.
        imageView.setInputStream(inStream, false,
                finalLastFilledIds, finalLastPickColor, new androidx.navigation.ui.PaintDataLoadedListener(this, fromZip,
                        finalAllSortColor));
    }

    /**
     * A cancelable dialog whose choices come back through the callback numbered 1.
     */
    public final void openShopDialog() {
        Analytics.logEvent(this, "shop_open_from_game");
        ExitDialog dialog = new ExitDialog(this);
        dialog.setCancelable(true);
        dialog.listener = new GameAdCallback(this, 1);
        dialog.show();
    }

    /**
     * Single close path used by failure, empty-save and exit cases.
     */
    final void finishEx() {
        finish();
    }

    /**
     * Passes the current reward callback, which may still be null, and whether to show; exceptions
     * while building the dialog are printed.
     */
    final void showExchange(boolean isShow) {
        try {
            RewardAdCallback rww = this.adRewardLogic;
            OptionsDialog dialog = new OptionsDialog(this, R.style.MaterialDialogStyle);
            dialog.activity = this;
            dialog.isShown = isShow;
            dialog.parent = rww;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-shot animation from the n.json asset with its images folder and hands it to
     * PropsAnimationTask 50 ms later. new Handler() binds to the calling thread's looper, so this
     * runs on a thread with one, such as the main thread.
     */
    public void addPropsAnimation(int currentStatus, int rewardCount) {
        final LottieAnimationView lavR = new LottieAnimationView(this);
        lavR.setAnimation("n.json");
        lavR.setImageAssetsFolder("images");
        lavR.setRepeatCount(0);

        Handler handler3 = new Handler();
        handler3.postDelayed(new PropsAnimationTask(this, rewardCount, lavR, currentStatus), 50);
    }

    /**
     * Stores the hint change, then refreshes the find-mask label so it shows the new count.
     */
    final void addHelpCount(int num) {
        UserAssetsBox.updateHint(num);
        this.mFindMskTextView.setText(Analytics.getFindMaskText(getApplicationContext()));
    }

    /**
     * When exit ads are enabled and an interstitial can show, the exit waits for that ad's
     * callback numbered 0; otherwise it sends the exit message with arg1 set to 1100 right away.
     */
    public final void exitGamePlayUI() {
        if (AppConfig.getIns().getExit() != AppConfig.AD_STATUS_CLOSE) {
            if (AdManager.canShowInterstitial(getApplicationContext(), "exit")) {
                AdManager.showInterstitial(this, "exit", new GameAdCallback(this, 0));
                return;
            }
        }
        Message msg = Message.obtain();
        msg.arg1 = 1100;
        msg.what = WHAT_EXIT;
        mPaintHandler.sendMessage(msg);
    }

    private void registerReceiver() {
        try {
            this.mHomeWatcherReceiver = new HomeWatcherReceiver();
            IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            // From API 33, a receiver for a non-system-only broadcast needs an export flag; this
            // one is registered as not exported.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(this.mHomeWatcherReceiver, homeFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.mHomeWatcherReceiver, homeFilter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HomeWatcherReceiver mHomeWatcherReceiver = null;

    /**
     * ACTION_CLOSE_SYSTEM_DIALOGS is sent when system dialogs are dismissed, for example on a Home
     * press; progress is then saved to disk as unfinished.
     */
    public class HomeWatcherReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                doSaveProgress(true, false);
            }
        }
    }

    /**
     * With nothing filled yet, there is nothing to store and the screen is closed instead.
     * Otherwise the row is written as completed or in progress, with filled ids, picked color,
     * color order and percentage, and the picture is saved in the background.
     */
    final void doSaveProgress(boolean isSaveToDisk, boolean isfinished) {
        if (mOPImageView.getFilledIds() == null
                || mOPImageView.getFilledIds().equalsIgnoreCase("")) {
            finishEx();
        } else {
            String item_status;
            if (isfinished) {
                item_status = "completed";
            } else {
                item_status = "inprogress";
            }
            OilPaintDBHelper.updatePaintingItem(item_status,
                    mItemId, mOPImageView.getFilledIds(),
                    mOPImageView.getPickColor(), mOPImageView.getAllSortColor(), mOPImageView.getColorPrecent());
            savePaintPicture(isSaveToDisk, isfinished);
        }
    }

    /**
     * No colors left means the picture is complete: the device vibrates for 400 ms, the row is
     * stored as completed at 100 percent, and the picture is saved. Milestones are logged by band:
     * at 45 percent, pic_painting_40 fires once. A jump from 5 to 45 skips the 10 and 20 events,
     * and 100 falls in no band.
     */
    private void checkIsPaintFinished() {
        int no_paint_color = mOPImageView.getColorsNotPaint();
        if (no_paint_color <= 0) {
            com.facebook.share.internal.k_2.vibrate(this, 400);

            String item_status = "completed";
            OilPaintDBHelper.updatePaintingItem(item_status,
                    mItemId, mOPImageView.getFilledIds(),
                    mOPImageView.getPickColor(), mOPImageView.getAllSortColor(),
                    100);
            savePaintPicture(false, true);
        }
        int percent = mOPImageView.getColorPrecent();
        if (percent >= AD_LOAD_TRIGGER_PERCENT) {
            finishAdLoadTrigger();
        }

        if (percent >= 10 && percent < 20) {
            if (this.mPaintingDots.contains("pic_painting_10")) {
                logEvent("pic_painting_10");
                this.mPaintingDots.remove("pic_painting_10");
            }
        } else if (percent >= 20 && percent < 40) {
            if (this.mPaintingDots.contains("pic_painting_20")) {
                logEvent("pic_painting_20");
                this.mPaintingDots.remove("pic_painting_20");
            }
        } else if (percent >= 40 && percent < 60) {
            if (this.mPaintingDots.contains("pic_painting_40")) {
                logEvent("pic_painting_40");
                this.mPaintingDots.remove("pic_painting_40");
            }
        } else if (percent >= 60 && percent < 80) {
            if (this.mPaintingDots.contains("pic_painting_60")) {
                logEvent("pic_painting_60");
                this.mPaintingDots.remove("pic_painting_60");
            }
        } else if (percent >= 80 && percent < 100) {
            if (this.mPaintingDots.contains("pic_painting_80")) {
                logEvent("pic_painting_80");
                this.mPaintingDots.remove("pic_painting_80");
            }
        }
    }

    private void logEvent(String eventName) {
        // The event value is the category and item id joined by a comma, for example
        // "Daily,c4ca41".
        String value = this.mItemCategory + "," + this.mItemId;
        Analytics.logEvent(getApplicationContext(), eventName, value);
    }

    /**
     * Saving runs on a new single-thread pool, off the main thread; the pool ends with its task.
     */
    private void savePaintPicture(boolean isSaveToDisk, boolean isfinished) {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.submit(
                new SavePictureTask(this, isSaveToDisk, isfinished));
        executor.shutdown();
    }

    /**
     * Queues save-start, select-missing-color and save-end in that order, so they run in that
     * order on the handler. It then flags screens for refresh: 5 for the Daily category, otherwise
     * 1, plus 4 and 3. Only when both flags are false does it close the screen.
     */
    final void saveFinishedPicture(boolean back, boolean isFinished) {
        try {
            if (isFinished) {
                mPaintHandler.sendEmptyMessage(WHAT_SAVE_PNG_START);
            }

            mPaintHandler.sendEmptyMessage(WHAT_SELECT_NO_EXISTS_COLOR);

            if (isFinished) {
                mPaintHandler.sendEmptyMessage(WHAT_SAVE_PNG_END);
            }
            if ("Daily".equals(mItemCategory)) {
                UIRefreshContainer.get().addUI(5);
            } else {
                UIRefreshContainer.get().addUI(1);
            }
            UIRefreshContainer.get().addUI(4);
            UIRefreshContainer.get().addUI(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!back && !isFinished) {
            finishEx();
        }
    }

    final void findMsk() {
        mOPImageView.findMsk();
    }

    /**
     * Loads the rewarded ad of the placement again after it failed or was shown.
     */
    final void doReloadReward(String rewardType) {
        AdManager.loadBanner(0, this, rewardType, true);
    }

    /**
     * Shows a tip bubble above the selected-color view, with its arrow 20 dp from the edge
     * pointing down. An anchor at (200, 1500) with height 100 places the popup at (100, 1400). If
     * the anchor view is absent, nothing is shown.
     */
    final void showPickColorBubble() {
        View anchor = findViewById(R.id.color_selected);
        if (anchor == null) return;
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_color_img_tips, null);
        BubbleLayout bl = (BubbleLayout) contentView;
        TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tip);
        tvTips.setText(getString(R.string.tip_click_or_drag_to_paint));

        PopupWindow pw = new PopupWindow(this);
        pw.setContentView(contentView);
        pw.setOutsideTouchable(true);
        pw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setAnimationStyle(android.R.style.Animation_Dialog);
        pw.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.popup_bg3));
        int[] positions = new int[2];
        anchor.getLocationInWindow(positions);

        float arrowPosition = Analytics.dpToPx(getApplicationContext(), 20);
        bl.setArrowPosition(arrowPosition);
        bl.setArrowDirection(ArrowDirection.BOTTOM);
        pw.showAtLocation(anchor, Gravity.NO_GRAVITY,
                (positions[0]) / 2,
                positions[1] - anchor.getHeight());
    }

    /**
     * Refreshes both asset counters, for example after a purchase or reward changes them.
     */
    final void setAssetLabel() {
        this.tvBucketLabel.setText(Analytics.getBucketCountText(getApplicationContext()));
        this.mFindMskTextView.setText(Analytics.getFindMaskText(getApplicationContext()));
    }

    /**
     * Interrupts the copy thread and releases the banner and interstitial held by the shared
     * holder, clearing them so the holder keeps nothing from this screen.
     */
    private void recycleThread() {
        if (this.mSafeThread != null) {
            this.mSafeThread.interrupt();
            this.mSafeThread = null;
        }
        RewardedCallbackHolder holder = RewardedCallbackHolder.getInstance();
        BannerProxy banner = (BannerProxy) holder.banner;
        if (banner != null) {
            banner.gcBanner();
            holder.banner = null;
        }
        InterstitialProxy interstitial = (InterstitialProxy) holder.interstitial;
        if (interstitial != null) {
            interstitial.recycle();
            holder.interstitial = null;
        }
    }

    private void resetPositon() {
        mOPImageView.resetPositon();
    }

    final void showTutorial() {
        PrefsHelper.getString(this, "sp:tutorial:play");
    }

    private void showExitDialog() {
        if (null == this.mExitDialog) {
            finishEx();
            return;
        }
        // The callback numbered 4 is set again before each show.
        this.mExitDialog.gameScreen = new GameAdCallback(this, 4);
        this.mExitDialog.show();
    }

    /**
     * Stops queued messages and unregisters the receiver first, so a Home press during the finish
     * flow no longer triggers a save. It then writes the picture as a 1080-pixel-wide JPEG at
     * quality 100 to the item's image file. A failed write is printed and the completed dialog is
     * still shown.
     */
    final void goToFinishActivity() {
        mPaintHandler.removeCallbacksAndMessages(null);
        if (null != mHomeWatcherReceiver) {
            this.unregisterReceiver(mHomeWatcherReceiver);
            mHomeWatcherReceiver = null;
        }
        Context context = getApplicationContext();
        Drawable drawable = mOPImageView.getMyDrawable();
        String itemId = this.mItemId;
        try {
            int screenWidth = 1080;
            Bitmap bitmap = FileUtils.drawableToBitmap(drawable, screenWidth);
            String filepath = Analytics.getImageFile(context, itemId);
            File file = new File(filepath);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
            // The bitmap is recycled only after the stream has been closed by the
            // try-with-resources block.
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CompletedDialog(
                this, this.mItemId, this.mItemCategory, this.mFlagId).show();
    }

}
