/*
 * Drives the finished-picture screen under Robolectric with native graphics. Opening it replays
 * the painting, Download saves a picture and a video to the media store, and Share sends the saved
 * picture to an app the user picks. A rewarded ad removes the watermark, and the claim dialog,
 * VIP, failure and continue paths each show their own effect. Helpers lay down the finished
 * picture's files and database row, install an AVC encoder, capture what the media store receives,
 * and pump the main looper while the video encodes on its own thread. open() needs finishedPicture
 * and addEncoder first; tearDown closes the store and empties the rewarded queue.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adcolony.sdk.g_2;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssetsBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import admob.LoadedAd;
import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.ads.queue.AdQueueManager;
import app.dialogs.ClaimFinishDialog;
import app.dialogs.RateUsDialog;
import confirm.ConfirmDialog;

/**
 * The finished-picture screen on bundled picture c4ca41, opened with the extras
 * CompletedDialog.openCompletedActivity sends, after the files and the "completed" row that
 * GameActivity leaves for a finished picture are put in place.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompletedActivityTest {
    /**
     * The bundled picture whose id names every folder, database row and preference key used in
     * these tests.
     */
    private static final String ID = "c4ca41";

    @After
    public void tearDown() {
        TestStore.close();
        // The ad queue is a static that outlives a test.
        AdQueueManager.getInstance().readyRewarded.clear();
    }

    /** The unpacked data.zip, the 1080 px snapshot and preview, and the "completed" row. */
    static void finishedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The picture's data is unpacked into files/c4ca41, with each zip entry written under its
        // own name. mkdirs lets a second call in the same run reuse the folder.
        File dir = new File(context.getFilesDir(), ID);
        dir.mkdirs();
        try (InputStream in = context.getAssets().open("items/" + ID + "/data.zip");
             ZipInputStream zip = new ZipInputStream(in)) {
            // Files.copy reads the ZipInputStream only up to the end of the current entry, so each
            // pass of the loop writes exactly one file.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Files.copy(zip, new File(dir, e.getName()).toPath());
            }
        }
        // One plain yellow 1080 px square serves as both the finished image and the preview, so
        // any watermark drawn in a corner shows up as a pixel that differs from the rest.
        Bitmap snapshot = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
        snapshot.eraseColor(Color.YELLOW);
        // The same JPEG is written to both paths that Analytics gives for this picture.
        for (String path : new String[]{Analytics.getImageFile(context, ID), Analytics.getPreviewPath(context, ID)}) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                snapshot.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // Writes the "completed" row for c4ca41 with the id list and colour strings shown; the
        // screen reads this row back when it opens.
        OilPaintDBHelper.updatePaintingItem("completed", ID, "c1,c2,c3,c4,c5,c6,c7,", "#6d4c41",
                "#e53935;#fdd835;#1e88e5;#6d4c41;", 100);
    }

    /**
     * Robolectric's encoder, given the input size a device's has; it passes each frame's first
     * kilobyte on as its output.
     */
    static void addEncoder() {
        // 1080 * 1080 * 3 / 2 = 1,749,600 bytes is one YUV 4:2:0 frame of the 1080 px picture. The
        // output buffer holds 1024 bytes, so the lambda lowers the input's limit to at most 1024
        // before put copies it.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(
                1080 * 1080 * 3 / 2, 1024, (in, out) -> out.put(in.limit(Math.min(in.limit(), 1024)))));
    }

    private static CompletedActivity open() throws Exception {
        // The files, the row and the encoder are put in place before the activity is built, since
        // its creation reads them.
        finishedPicture();
        addEncoder();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompletedActivity.class)
                .putExtra("itemId", ID).putExtra("K_CATEGORY", "Daily").putExtra("g_flag", "daily");
        CompletedActivity activity = Robolectric.buildActivity(CompletedActivity.class, intent).setup().get();
        View replay = activity.findViewById(R.id.mopaint_view);
        // The replay view turning visible marks the screen as ready; if that never happens, until
        // fails the test.
        until(() -> replay.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Runs the main looper for the given time in small steps, letting background work land. */
    static void run(long millis) throws Exception {
        // Each 50 ms step of looper time is followed by 5 ms of real sleep, so background threads
        // can post results between steps. run(1000) makes 20 steps and takes about 100 ms of real
        // time.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** A loaded rewarded ad in the queue AdManager shows from (the stand-in grants its reward). */
    static void loadRewardedAd() {
        LoadedAd ad = new LoadedAd();
        ad.rewardedAd = new RewardedAd();
        AdQueueManager.getInstance().readyRewarded.add(ad);
    }

    /**
     * What the save writes into the media store, by entry and, for the last write, by collection
     * (Robolectric numbers the inserts).
     */
    static Map<String, ByteArrayOutputStream> captureMediaStore() {
        // The entry key and the collection key share one stream. A later insert into the same
        // collection therefore replaces the collection key's value, while each entry key keeps its
        // own stream.
        Map<String, ByteArrayOutputStream> written = new HashMap<>();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        for (Uri collection : new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
            // Eight ids are registered ahead for each collection, starting from 1 as Robolectric
            // does. This covers every save a single test makes.
            for (int id = 1; id <= 8; id++) {
                Uri entry = Uri.withAppendedPath(collection, "" + id);
                // The supplier runs only when the screen opens that entry for writing, so the map
                // fills as saves happen.
                resolver.registerOutputStreamSupplier(entry, () -> {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    written.put(entry.toString(), out);
                    written.put(collection.toString(), out);
                    return out;
                });
            }
        }
        return written;
    }

    private static Bitmap savedPicture(Map<String, ByteArrayOutputStream> written, Uri entry) {
        // Decodes the bytes written for the given entry. If no write reached that entry, get
        // returns null and the call throws.
        byte[] png = written.get(entry.toString()).toByteArray();
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /** Runs the main looper until the condition holds (the video encodes on a thread of its own). */
    static void until(BooleanSupplier condition) throws Exception {
        // At most 600 rounds of run(100) are allowed, about 60 s of looper time, before the final
        // assertion fails the test.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            run(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void openReplaysThePictureAndReplayButtonPlaysAgain() throws Exception {
        CompletedActivity activity = open();
        View replay = activity.findViewById(R.id.id_replay);
        // While the replay view plays the painting, the static preview image stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_preview).getVisibility());

        replay.performClick();
        // The replay button hides as soon as playback restarts and reappears once it ends.
        assertEquals(View.GONE, replay.getVisibility());
        until(() -> replay.getVisibility() == View.VISIBLE);
    }

    @Test
    public void downloadSavesWatermarkedPictureAndVideo() throws Exception {
        CompletedActivity activity = open();
        Map<String, ByteArrayOutputStream> written = captureMediaStore();
        activity.findViewById(R.id.tv_download).performClick();
        // A toast of any kind ends the wait; its text then decides whether the save succeeded.
        until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        Bitmap picture = savedPicture(written, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The corner pixel at (1070, 1070) differs from the plain pixel at (10, 10) only if a
        // watermark was drawn there. On failure the message shows the corner pixel's hex value.
        assertTrue(Integer.toHexString(picture.getPixel(1070, 1070)), picture.getPixel(1070, 1070) != picture.getPixel(10, 10));
        // The video is first written to its local path, and its bytes then reach the video
        // collection.
        assertTrue(new File(Analytics.getVideoPath(activity, ID)).length() > 0);
        assertTrue(written.get(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()).size() > 0);
    }

    /** Presses Share and picks an installed app that takes shared pictures; returns what it is sent. */
    private static Intent shareToChat(CompletedActivity activity) throws Exception {
        // A resolvable app with a label. It is registered for the image share intent and for a
        // launcher query on its own package, so the picker can list it and the share can target
        // it.
        ResolveInfo chat = new ResolveInfo();
        chat.nonLocalizedLabel = "Chat";
        chat.activityInfo = new ActivityInfo();
        chat.activityInfo.packageName = "com.example.chat";
        chat.activityInfo.name = "com.example.chat.Main";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), chat);
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.chat"), chat);
        activity.findViewById(R.id.tv_share).performClick();
        // The picker appears only after background work, so the test pumps the looper until the
        // latest dialog is a ConfirmDialog.
        until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The dialog's content root holds one list. Its child 1 is the first app row, here Chat.
        ViewGroup rows = (ViewGroup) picker.findViewById(android.R.id.content);
        ViewGroup list = (ViewGroup) rows.getChildAt(0);
        // Rows: the video switch, the apps, then "Others".
        list.getChildAt(1).performClick();
        // Robolectric records the send instead of opening the chat app, so the recorded intent is
        // returned for checking.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareSendsThePictureToTheChosenApp() throws Exception {
        CompletedActivity activity = open();
        captureMediaStore();
        Intent sent = shareToChat(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.chat", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The trailing numeric id is stripped, so only the images collection part of the shared
        // URI is compared.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), stream.toString().replaceAll("/\\d+$", ""));
    }

    @Test
    public void rewardedAdRemovesTheWatermarkFromTheNextSave() throws Exception {
        CompletedActivity activity = open();
        Map<String, ByteArrayOutputStream> written = captureMediaStore();
        activity.findViewById(R.id.tv_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Clearing the first save's toast makes the next wait stop at the second save's toast.
        ShadowToast.reset();
        loadRewardedAd();
        activity.findViewById(R.id.tv_watermark).performClick();
        // The reward is granted at once from the queued ad: the key turns false, replacing the
        // default true, and the watermark view hides.
        assertFalse(PrefsHelper.getBoolean(activity, ID + "_watermark", true));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_watermark).getVisibility());

        activity.findViewById(R.id.tv_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        Bitmap picture = savedPicture(written, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The corner now matches the top-left pixel, so the second save carried no watermark.
        assertEquals(picture.getPixel(10, 10), picture.getPixel(1070, 1070));
        // Share sends the entry saved last, not the watermarked one before it.
        Bitmap shared = savedPicture(written, shareToChat(activity).getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(shared.getPixel(10, 10), shared.getPixel(1070, 1070));
    }

    @Test
    public void aFailedSaveSaysSoAndKeepsTheWatermarkChange() throws Exception {
        CompletedActivity activity = open();
        captureMediaStore();
        loadRewardedAd();
        activity.findViewById(R.id.tv_watermark).performClick();
        // Without a device's encoder the frames don't fit Robolectric's default one: the video fails.
        ShadowMediaCodec.clearCodecs();
        activity.findViewById(R.id.tv_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.pop_error_fail_to_dw_data_try_again_later), ShadowToast.getTextOfLatestToast());
        // The flag stays true after the failed save, so the watermark removal bought with the ad
        // is kept for the next attempt.
        assertTrue(activity.isWaterStatusChanged);

        // The finished picture's file is gone, so no video can start.
        ShadowToast.reset();
        // With the finished image deleted, the next Download fails before any encoding starts and
        // shows the same error toast.
        new File(Analytics.getImageFile(activity, ID)).delete();
        activity.findViewById(R.id.tv_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.pop_error_fail_to_dw_data_try_again_later), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipOpensWithoutTheWatermark() throws Exception {
        // Called with "vip" before open(); the screen then starts with the watermark view gone and
        // mIsNeedAddWaterMark false.
        g_2.a().b(RuntimeEnvironment.getApplication(), "vip");
        CompletedActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_watermark).getVisibility());
        assertFalse(activity.mIsNeedAddWaterMark);
    }

    @Test
    public void noRewardedAdTellsTheUser() throws Exception {
        CompletedActivity activity = open();
        // With no ad queued, the tap only shows the failure toast, and the preference keeps its
        // default of true.
        activity.findViewById(R.id.tv_watermark).performClick();
        assertEquals(activity.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsHelper.getBoolean(activity, ID + "_watermark", true));
    }

    @Test
    public void claimTilesGrantWhatTheyShowAndDismissShowsShareTip() throws Exception {
        CompletedActivity activity = open();
        // The claim dialog is already the latest dialog right after open, before any tap.
        Dialog claim = ShadowDialog.getLatestDialog();
        assertTrue(claim instanceof ClaimFinishDialog);
        int hints = UserAssetsBox.getUserAssets().getHint();

        // The free tile adds one hint at once. The hint tile reads "+4" once a rewarded ad is
        // queued and adds four after it plays, so the count goes from hints to hints + 1 to hints
        // + 5.
        claim.findViewById(R.id.free_container).performClick();
        assertEquals(hints + 1, UserAssetsBox.getUserAssets().getHint());
        loadRewardedAd();
        assertEquals("+4", ((TextView) claim.findViewById(R.id.reward_otemp_tip_amount)).getText().toString());
        claim.findViewById(R.id.free_container_hint).performClick();
        assertEquals(hints + 5, UserAssetsBox.getUserAssets().getHint());

        // Dismissing with no_thanks, followed by a second of looper time, stores "1" under
        // sp:share:tip.
        claim.findViewById(R.id.no_thanks).performClick();
        run(1000);
        assertEquals("1", PrefsHelper.getString(activity, "sp:share:tip"));
    }

    @Test
    public void continueFinishesWithOkRefreshesTheListsAndAsksForARating() throws Exception {
        // A live main screen is needed to take the refresh registrations and to host the rating
        // dialog later.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's pages are set up (message 6) before the picture is finished.
        run(1000);
        CompletedActivity activity = open();
        View banner = activity.findViewById(R.id.include_ad_banner_bottom);
        // A down and an up touch at (1, 1) are dispatched to the bottom banner by hand to act as
        // Continue.
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        run(300);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // After the finish, the refresh container holds UI entries 5 and 3.
        assertTrue(UIRefreshContainer.get().hasUI(5));
        assertTrue(UIRefreshContainer.get().hasUI(3));
        run(2500);
        // 2.5 s later the rating dialog is showing, and today's date has been stored under
        // sp:year:month:day.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertEquals(Analytics.getToday(), PrefsHelper.getString(main, "sp:year:month:day"));
    }
}
