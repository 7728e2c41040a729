/*
 * Drives the My Works tab through the real launcher start and checks what each button on a
 * picture's options sheet does. Each test stores one picture (in progress or finished), starts the
 * app with MainStart, opens the matching list with openWorks, taps the only item to get its
 * PaintingDialog, and then checks the stored row, files on disk, the started intent, MediaStore
 * writes, toasts or preferences. Finished-picture tests rely on helpers from CompletedActivityTest
 * for the stored picture, an encoder, the MediaStore capture and rewarded ads, and must wait for
 * the sheet's painting before saving or sharing. tearDown resets the shared store, preference
 * cache and rewarded queue, so tests do not see each other's state.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.TestStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import ads.manager.PrefsHelper;
import analytics.Analytics;
import app.ads.queue.AdQueueManager;
import paint.PaintingDialog;

/**
 * My works: an in-progress picture's options sheet continues or restarts it in the painting screen,
 * or deletes its row and files, and the list that opened it empties; a finished picture's sheet
 * saves or shares it with its video and removes its watermark for a rewarded ad.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWorksTest {

    /**
     * Runs after every test because the store, the preference cache and the ad queue are static
     * and outlive the activity.
     */
    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
        // A rewarded ad left here would let the next test remove a watermark without loading one.
        AdQueueManager.getInstance().readyRewarded.clear();
    }

    /** Starts the app over an in-progress c4ca41. */
    private static MainActivity startInProgress() {
        // The row must exist before MainStart.start, so the in-progress list is filled when the
        // tab first loads.
        OilPaintDBHelper.updatePaintingItem("inprogress", "c4ca41", "c1,", "#e53935", "#e53935;", 10);
        return MainStart.start();
    }

    /** A file saved with the in-progress picture, which deleting its progress removes. */
    private static File savedFile(MainActivity main) throws Exception {
        // The file goes under the picture's own folder in filesDir, so only a delete of c4ca41's
        // progress can remove it.
        File saved = new File(new File(main.getFilesDir(), "c4ca41"), "2.data");
        saved.getParentFile().mkdirs();
        // createNewFile returns false if the file already exists, so this also shows that no
        // earlier run left it behind.
        assertTrue(saved.createNewFile());
        return saved;
    }

    /** Starts the app over a finished c4ca41, with an encoder for its video. */
    private static MainActivity startFinished() throws Exception {
        // The stored picture and the encoder must both be ready before the app starts, because the
        // video is made from them after it starts.
        CompletedActivityTest.finishedPicture();
        CompletedActivityTest.addEncoder();
        return MainStart.start();
    }

    /** Opens the My Works tab on the given list (in progress or completed), holding one picture. */
    private static RecyclerView openWorks(MainActivity main, int tab) {
        ((ViewGroup) main.findViewById(R.id.c_navigation)).getChildAt(2).performClick();
        // The tab id picks which of the two lists the works page shows, and idling runs the posted
        // loading.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.works_list);
        // A raw 1080 used as a MeasureSpec has zero mode bits (UNSPECIFIED), so the list measures
        // at its natural size. Measure and layout make it create the child view that openSheet
        // taps.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // Every caller taps child 0, so exactly one item is required here.
        assertEquals(1, list.getAdapter().getItemCount());
        return list;
    }

    /** Taps the list's picture, which opens its options sheet. */
    private static PaintingDialog openSheet(RecyclerView list) {
        list.getChildAt(0).findViewById(R.id.paint_item_iv).performClick();
        // Casting fails if the last dialog shown is anything other than the options sheet.
        return (PaintingDialog) ShadowDialog.getLatestDialog();
    }

    /** The options sheet of the finished c4ca41, once it has drawn the painting its video is made from. */
    private static PaintingDialog completedSheet(MainActivity main) throws Exception {
        PaintingDialog sheet = openSheet(openWorks(main, R.id.tab_completed));
        // Saving and sharing use this drawable, so tapping before it is set would test a sheet
        // with no painting.
        CompletedActivityTest.until(() -> sheet.paintingView.mSvgLayerDrawable != null);
        return sheet;
    }

    @Test
    public void continueOpensThePaintingScreen() {
        MainActivity main = startInProgress();
        openSheet(openWorks(main, R.id.tab_progress)).findViewById(R.id.painting_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // MainStart cleared the activities started during startup, so the next started intent is
        // the one from Continue.
        assertEquals("c4ca41", shadowOf(main).getNextStartedActivity().getStringExtra("itemId"));
    }

    @Test
    public void deleteFromOptionsSheetRemovesRowFilesAndListItem() throws Exception {
        MainActivity main = startInProgress();
        File saved = savedFile(main);
        RecyclerView list = openWorks(main, R.id.tab_progress);
        Dialog sheet = openSheet(list);

        sheet.findViewById(R.id.painting_delete).performClick();
        // Idling runs any deletion or list refresh posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OilPaintDBHelper.queryPaintingItem("c4ca41"));
        assertFalse(saved.exists());
        // The list object was taken before the delete, so this shows the same adapter lost its
        // item.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void restartDeletesTheProgressAndOpensThePaintingScreen() throws Exception {
        MainActivity main = startInProgress();
        File saved = savedFile(main);
        openSheet(openWorks(main, R.id.tab_progress)).findViewById(R.id.painting_restart).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(OilPaintDBHelper.queryPaintingItem("c4ca41"));
        assertFalse(saved.exists());
        Intent started = shadowOf(main).getNextStartedActivity();
        // Restart must open the painting screen itself, not just any activity carrying the id.
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("c4ca41", started.getStringExtra("itemId"));
    }

    @Test
    public void downloadSavesThePictureAndItsVideo() throws Exception {
        MainActivity main = startFinished();
        Map<String, ByteArrayOutputStream> written = CompletedActivityTest.captureMediaStore();
        completedSheet(main).findViewById(R.id.painting_continue).performClick();
        CompletedActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(main.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        // captureMediaStore's map is keyed by collection URI string, so the picture and the video
        // each count only if bytes reached their own collection.
        assertTrue(written.get(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()).size() > 0);
        assertTrue(new File(Analytics.getVideoPath(main, "c4ca41")).length() > 0);
        assertTrue(written.get(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()).size() > 0);
    }

    @Test
    public void aFailedVideoIsNotShownAsSaved() throws Exception {
        MainActivity main = startFinished();
        CompletedActivityTest.captureMediaStore();
        // With the encoder added by startFinished removed, making the video fails.
        ShadowMediaCodec.clearCodecs();
        PaintingDialog sheet = completedSheet(main);
        // The second try finds no video left by the first.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            sheet.findViewById(R.id.painting_continue).performClick();
            CompletedActivityTest.until(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(main.getString(R.string.pop_error_fail_to_dw_data_try_again_later), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shareSendsTheVideo() throws Exception {
        MainActivity main = startFinished();
        CompletedActivityTest.captureMediaStore();
        completedSheet(main).findViewById(R.id.painting_share).performClick();
        CompletedActivityTest.until(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/*", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // Dropping the trailing numeric row id leaves the video collection URI, so any inserted
        // row matches.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString(), stream.toString().replaceAll("/\\d+$", ""));
    }

    @Test
    public void watermarkIsRemovedOnlyWithALoadedRewardedAd() throws Exception {
        MainActivity main = startFinished();
        PaintingDialog sheet = openSheet(openWorks(main, R.id.tab_completed));
        View watermark = sheet.findViewById(R.id.painting_watermark);
        assertEquals(View.VISIBLE, watermark.getVisibility());

        // The My Works page loaded one; none is left.
        AdQueueManager.getInstance().readyRewarded.clear();
        watermark.performClick();
        // With no ad ready, the tap only shows a toast and the preference keeps its default of
        // true.
        assertEquals(main.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsHelper.getBoolean(main, "c4ca41_watermark", true));

        CompletedActivityTest.loadRewardedAd();
        watermark.performClick();
        // The preference is read with a default of true, so false here can only come from a stored
        // value.
        assertFalse(PrefsHelper.getBoolean(main, "c4ca41_watermark", true));
        assertEquals(View.GONE, watermark.getVisibility());
    }
}
