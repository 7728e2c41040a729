/*
 * Shows one painting, identified by paintId, in a bottom-anchored dialog with buttons to continue,
 * restart, share, download, delete or remove its watermark. onCreate registers with EventBus,
 * binds the views and, for a completed painting, sets the watermark state from preferences and
 * starts loadPainting; dismiss undoes the registration and releases the view and the handler.
 * Share and download go through exportVideo, which saves the picture and either reuses an existing
 * video or has the painting view produce one, reporting back through the handler. Ad outcomes come
 * back through onAdError here and through WatermarkAdListener, which writes the watermark fields
 * directly.
 */
package paint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.internal.MainThreadHandler;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.adapter.MyArtSubListAdapter;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.item.DataResponseEvent;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.svg.SVGImageView;

import java.io.ByteArrayInputStream;
import java.io.File;

import ads.manager.AdManager;
import ads.manager.ErrorCallback;
import ads.manager.PrefsHelper;

import analytics.Analytics;

import app.dialogs.ProgressDialog;
import app.paint.PaintClickListener;
import app.util.CommonUtils;

import files.FileUtils;

import holders.AdManagerHolder;

import listeners.ActionListener;


import org.greenrobot.eventbus.ThreadMode;

public final class PaintingDialog extends Dialog implements View.OnClickListener, ErrorCallback {
    public static final int DEFAULT_VALUE;
    public Activity activity;
    public String paintId;
    public OPImageViewS paintingView;
    public ImageView watermarkView;
    /**
     * When true, the dialog works in finished mode: the continue button reads download and exports
     * instead of reopening the editor, the watermark logic runs, and the share button stays
     * visible.
     */
    public boolean completed;
    public ActionListener actionListener;
    /**
     * Whether the watermark overlay is shown and passed on to picture and video output; read from
     * the per-painting preference paintId + "_watermark" in onCreate and cleared when an ad
     * removes it.
     */
    public boolean watermarkVisible;
    /**
     * Set by WatermarkAdListener after a rewarded ad; it makes exportVideo re-save the picture and
     * regenerate the video instead of reusing existing files.
     */
    public boolean watermarkRemoved;
    /**
     * Remembers whether the current export was started for sharing (true) or for downloading
     * (false).
     */
    public boolean shareMode;
    public String allSortColor;
    /**
     * filledIds and allSortColor come from the stored completed record in loadPainting; only
     * filledIds is handed to the painting view here.
     */
    public String filledIds;
    public ProgressDialog progressDialog;
    public String outputPath;
    /**
     * outputPath is where the picture is saved; targetPath is checked before copying the video to
     * the media store, so an existing copy is not made twice.
     */
    public String targetPath;
    /**
     * First part of the analytics parameter built in logPaintEvent.
     */
    public String source;
    /**
     * Remaining load attempts; loadPainting decrements it on each call, so a value of n allows at
     * most n attempts.
     */
    public int retryCount;
    /**
     * Receives export results: exportVideo sends what 1001 on the reuse path and when there is no
     * painting view, and -1001 carrying the exception message on failure; dismiss sets it to null.
     */
    public MainThreadHandler handler;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Joins source and paintId with a comma as the event parameter; for example source "home" and
     * paintId "p7" give "home,p7".
     */
    public static void logPaintEvent(PaintingDialog paintingDialog, String event) {
        Analytics.logEvent(paintingDialog.getContext(), event, paintingDialog.source + "," + paintingDialog.paintId);
    }

    /**
     * Reads the painting's SVG from its stored path and hands it to the painting view along with
     * saved progress from the completed record, if there is one; without a record the pick color
     * is empty and filledIds keeps its current value.
     */
    public final void loadPainting() {
        // Each call uses up one attempt; a missing stream triggers another attempt
        if (--this.retryCount >= 0 && this.paintingView != null) {
            Context context = getContext();
            String str = this.paintId;
            String path = Analytics.getSvgPath(context, str);
            ByteArrayInputStream stream = CommonUtils.loadSvgStream(path);
            // A null stream retries recursively: with retryCount 3 and an unreadable file, the
            // calls run with counts 2, 1 and 0, and the fourth call stops at -1.
            if (stream == null) {
                loadPainting();
                return;
            }
            PaintingStatusItem queryPaintingItem = OilPaintDBHelper.queryPaintingItem("completed", str);
            String pickColor;
            if (queryPaintingItem != null) {
                pickColor = queryPaintingItem.getPickColor();
                this.filledIds = queryPaintingItem.getFilledIds();
                this.allSortColor = queryPaintingItem.getAllSortColor();
            } else {
                pickColor = "";
            }
            this.paintingView.setInputStream(stream, true, this.filledIds, pickColor, new androidx.core.view.inputmethod.LoadedListener(this, 20));
        }
    }

    @Override
    public final void onAdError(int errorCode, int adType, String placement) {
        // placement must not be null. Unlike WatermarkAdListener.onAdError, this leaves
        // watermarkRemoved unchanged and logs nothing.
        if (placement.equalsIgnoreCase("no_water") && errorCode == 1) {
            // Stores false under the same key onCreate reads, so the watermark stays hidden the
            // next time the dialog opens.
            String key = this.paintId + "_watermark";
            PrefsHelper.putBoolean(this.activity, key, false);
            this.watermarkVisible = false;
            this.watermarkView.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the picture and video for share (true) or download (false) behind a cancelable
     * progress dialog. The picture is saved again when its file is missing or the watermark was
     * just removed, so the file follows the current watermark setting.
     */
    public final void exportVideo(boolean share) {
        ProgressDialog progressDialog = this.progressDialog;
        progressDialog.show();
        progressDialog.setCancelable(true);
        this.shareMode = share;
        String str = this.paintId;
        this.outputPath = FileUtils.getPicturePath(str);
        boolean exists = new File(this.outputPath).exists();
        Activity activity = this.activity;
        if (!exists || this.watermarkRemoved) {
            FileUtils.savePicture(activity, this.outputPath, str, this.watermarkVisible);
        }
        try {
            this.targetPath = FileUtils.getSharePath(str);
            String videoPath = Analytics.getVideoPath(activity, str);
            // An existing video is reused only while no watermark removal is pending; it is copied
            // to the media store unless the share path already holds a file, and then 1001 is sent
            // at once.
            if (new File(videoPath).exists() && !this.watermarkRemoved) {
                if (!new File(this.targetPath).exists()) {
                    CommonUtils.copyToMediaStore(activity, Analytics.getVideoPath(activity, str), str);
                }
                this.handler.sendEmptyMessage(1001);
            } else {
                // Otherwise the painting view is asked to produce the video at the video path with
                // the current watermark setting and is given the handler; with no view, 1001 is
                // sent directly.
                SVGImageView svgImageView = this.paintingView;
                if (svgImageView == null) {
                    this.handler.sendEmptyMessage(1001);
                } else {
                    Application application = activity.getApplication();
                    MainThreadHandler handler = this.handler;
                    String id = this.paintId;
                    svgImageView.downloadVideo(application, handler, id, Analytics.getVideoPath(activity, id), this.watermarkVisible);
                }
            }
        } catch (Exception e) {
            // Any failure in the share-path, file or media-store steps is reported as message
            // -1001, with the exception text as obj.
            e.printStackTrace();
            Message obtain = Message.obtain();
            obtain.what = -1001;
            obtain.obj = e.getMessage();
            this.handler.sendMessage(obtain);
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeMessages(0);
            this.handler.removeMessages(6001);
            this.handler.removeMessages(6002);
            this.handler = null;
        }
        OPImageViewS paintingView = this.paintingView;
        if (paintingView != null) {
            paintingView.clear();
            this.paintingView.recycleDrawableLayer();
            this.paintingView = null;
        }
        System.gc();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Activity activity = this.activity;
        if (id == R.id.painting_continue) {
            if (this.completed) {
                // For a completed painting this button is download; it uses permission request 0,
                // while share uses 1.
                if (!Analytics.checkPermission(activity, 0)) {
                    return;
                }
                exportVideo(false);
            } else {
                Analytics.logEvent(activity, "pic_click");
                Analytics.logEvent(activity, "myart_continue");
                dismiss();
                if (AdManager.canShowInterstitial(getContext(), "enter")) {
                    AdManager.showInterstitial(this.activity, "enter", new WatermarkAdListener(this));
                } else {
                    Intent intent = new Intent(this.activity, GameActivity.class);
                    intent.putExtra("itemId", this.paintId);
                    this.activity.startActivityForResult(intent, 1111);
                }
            }
        } else {
            String str = this.paintId;
            if (id == R.id.painting_restart) {
                // Restart deletes this painting's saved data before the editor is reopened.
                Analytics.deletePainting(activity, str);
                Analytics.logEvent(activity, "myart_restart");
                dismiss();
                Analytics.logEvent(activity, "pic_click");
                if (AdManager.canShowInterstitial(getContext(), "enter")) {
                    AdManager.showInterstitial(this.activity, "enter", new WatermarkAdListener(this));
                } else {
                    Intent intent2 = new Intent(this.activity, GameActivity.class);
                    intent2.putExtra("itemId", this.paintId);
                    this.activity.startActivityForResult(intent2, 1111);
                }
            } else if (id == R.id.painting_share) {
                if (!Analytics.checkPermission(activity, 1)) {
                    return;
                }
                exportVideo(true);
            } else if (id == R.id.painting_delete) {
                Analytics.deletePainting(activity, str);
                Analytics.logEvent(activity, "myart_delete");
                Toast.makeText(activity, R.string.deleted, Toast.LENGTH_SHORT).show();
                // Flags UI areas 1 to 5 for refresh in the shared container.
                UIRefreshContainer.get().addUI(1);
                UIRefreshContainer.get().addUI(2);
                UIRefreshContainer.get().addUI(3);
                UIRefreshContainer.get().addUI(4);
                UIRefreshContainer.get().addUI(5);
                ActionListener actionListener = this.actionListener;
                if (actionListener != null) {
                    // The listener is cast to AdManagerHolder. Type 28 holds a
                    // MyArtSubListAdapter, whose list is reloaded from the database as in-progress
                    // or completed according to its isProgress flag. Any other type holds a
                    // PaintClickListener whose target adapter is only redrawn.
                    AdManagerHolder holder = (AdManagerHolder) actionListener;
                    switch (holder.type) {
                        case 28:
                            MyArtSubListAdapter myArtSubListAdapter = (MyArtSubListAdapter) holder.target;
                            myArtSubListAdapter.mPaintStatusItemList.clear();
                            if (myArtSubListAdapter.isProgress) {
                                myArtSubListAdapter.mPaintStatusItemList = OilPaintDBHelper.getInProgressList();
                            } else {
                                myArtSubListAdapter.mPaintStatusItemList = OilPaintDBHelper.getCompletedList();
                            }
                            myArtSubListAdapter.notifyDataSetChanged();
                            break;
                        default:
                            ((PaintCategoryListAdapter) ((PaintClickListener) holder.target).target).notifyDataSetChanged();
                            break;
                    }
                }
                // Runs the task tagged 19, built with this dialog, on a new background thread.
                new Thread(new androidx.appcompat.widget.PostedTask(this, 19)).start();
            } else if (id == R.id.painting_watermark && this.watermarkVisible) {
                if (!AdManager.hasAdsLoaded("no_water")) {
                    Toast.makeText(activity, R.string.ad_load_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                AdManager.showRewardedAd(activity, "no_water", new WatermarkAdListener(this));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_painting);
        EventBus.getDefault().register(this);
        this.paintingView = (OPImageViewS) findViewById(R.id.painting_image);
        Context context = getContext();
        String str = this.paintId;
        String previewPath = Analytics.getPreviewPath(context, str);
        Context context2 = getContext();
        // The preview image is shown first, read with the memory and disk caches skipped so a
        // changed file on disk is not served from a stale cache.
        Glide.with(context2).load(previewPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.paintingView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        Window window2 = getWindow();
        window2.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window2.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.x = -1;
        attributes.y = 0;
        window.setAttributes(attributes);
        // setLayout runs after setAttributes and decides the final size: full width and wrapped
        // height, replacing the MATCH_PARENT height set just above.
        window.setLayout(-1, -2);
        this.watermarkView = (ImageView) findViewById(R.id.painting_watermark);
        Button button = (Button) findViewById(R.id.painting_continue);
        button.setOnClickListener(this);
        findViewById(R.id.painting_restart).setOnClickListener(this);
        findViewById(R.id.painting_share).setOnClickListener(this);
        findViewById(R.id.painting_delete).setOnClickListener(this);
        boolean isCompleted = this.completed;
        if (isCompleted) {
            String key = str + "_watermark";
            // The watermark is shown by default until the per-painting key has been stored as
            // false.
            if (PrefsHelper.getBoolean(this.activity, key, true)) {
                this.watermarkVisible = true;
                this.watermarkView.setVisibility(View.VISIBLE);
            } else {
                this.watermarkVisible = false;
                this.watermarkView.setVisibility(View.GONE);
            }
            button.setText(R.string.download);
            loadPainting();
            // A global watermark removal overrides the per-painting preference; the watermark only
            // becomes clickable while it is still visible.
            if (Analytics.hasRemovedWatermark(getContext())) {
                this.watermarkVisible = false;
                this.watermarkView.setVisibility(View.GONE);
            } else if (this.watermarkVisible && isCompleted) {
                this.watermarkView.setOnClickListener(this);
            }
        } else {
            // Unfinished paintings cannot be shared, so the share button is hidden.
            findViewById(R.id.painting_share).setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataConsumer(DataResponseEvent event) {
        switch (event.getAction()) {
            case "com.receive.request_permissions_result_share":
                exportVideo(true);
                break;
            case "com.receive.request_permissions_result_download":
                exportVideo(false);
                break;
        }
    }

    public PaintingDialog(Context context, int i) {
        super(context, i);
    }
}
