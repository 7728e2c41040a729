/*
 * Robolectric tests, with native graphics, of the screen that paints picture c4ca41. open starts
 * GameActivity and polls the main looper until the drawable exists and the loading overlay is
 * gone; it then draws the window once, marks it visible and parses the reward animation. Helpers
 * turn a region id into screen pixels through the region's anchor, the drawable's zoom scale and
 * its draw matrix, so tap, pick and pinch send real touch events. settle alternates real sleeps
 * with looper time so work from background threads reaches the main thread. Assertions read the
 * filled ids, the progress bar, the wallet and the stored painting status.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.PaintingStatusItem;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.svg.ColoringDrawable;
import com.norvarix.coloringbook.svg.MaskItem;
import com.norvarix.coloringbook.Views.OPImageViewS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import analytics.Analytics;
import app.dialogs.CompletedDialog;
import app.dialogs.OptionsDialog;
import app.dialogs.PromptDialog;
import app.dialogs.QuitDialog;

/**
 * The painting screen as the library grid opens it, on bundled picture c4ca41 (palette 1 red
 * roof c1, 2 yellow wall c2 and sun c7, 3 blue windows c3 c4, 4 brown door c5 and chimney c6).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

    @After
    public void tearDown() {
        TestStore.close();
    }

    /**
     * setup() runs create, start and resume, so the returned activity has already begun loading
     * the picture named by itemId.
     */
    private static ActivityController<GameActivity> start(String itemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("src", "src_normal").putExtra("g_flag", "Animal").putExtra("itemId", itemId);
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    /** Opens the picture and waits until the loading overlay is gone. */
    public static GameActivity open() throws Exception {
        GameActivity activity = start("c4ca41").get();
        // Waits at most 15 s of wall time; each pass sleeps 10 ms so loading threads can advance,
        // then runs 50 ms of looper time so their posted results land. On timeout the loop just
        // ends and the test's own assertions fail later.
        long end = System.currentTimeMillis() + 15000;
        while ((activity.mOPImageView.mSvgLayerDrawable == null
                || activity.mPaintLoadingFL.getVisibility() == View.VISIBLE)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The view fits the page to itself on its first draw; Robolectric draws nothing itself.
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        // Lottie plays only in a visible window; Robolectric's windows report GONE on SDK 35.
        Object root = activity.getWindow().getDecorView().getParent();
        // dispatchAppVisibility is not public, so it is reached by reflection; getDeclaredMethod
        // finds it only when it is declared on the root's own class.
        java.lang.reflect.Method show = root.getClass().getDeclaredMethod("dispatchAppVisibility", boolean.class);
        show.setAccessible(true);
        show.invoke(root, true);
        // The props task updates the reward animation 50 ms after asking for it, which assumes
        // its parse is done; the first parse under Robolectric takes longer, so it is done here.
        com.airbnb.lottie.LottieCompositionFactory.fromAssetSync(activity, "n.json");
        // 100 ms of looper time covers the props task's 50 ms delay before the test continues.
        idle(100);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event whose down time and event time are both now; it is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void press(View view) {
        // (1, 1) is in the view's own coordinates, so the press lands inside any button, wherever
        // it sits on screen.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
        idle(50);
    }

    /** Where region id shows its number on screen. */
    private static float[] onScreen(GameActivity activity, String id) {
        ColoringDrawable drawable = activity.mOPImageView.mSvgLayerDrawable;
        MaskItem region = null;
        // Scans every colour's region list; if no region has this id, region stays null and
        // reading its anchor throws NullPointerException.
        for (List<MaskItem> items : drawable.document.colorMap.values()) {
            for (MaskItem item : items) {
                if (item.pathId.equals(id)) {
                    region = item;
                }
            }
        }
        // The anchor is in page units, so it is scaled first and then mapped to screen pixels. For
        // example, anchor (10, 20) with zoomScale 2 becomes (20, 40) before drawMatrix moves it.
        float[] at = {region.anchor.x * drawable.zoomScale, region.anchor.y * drawable.zoomScale};
        drawable.drawMatrix.mapPoints(at);
        return at;
    }

    /** Taps the painting where region id shows its number. */
    private static void tap(GameActivity activity, String id) {
        float[] at = onScreen(activity, id);
        touch(activity.mOPImageView, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(activity.mOPImageView, MotionEvent.ACTION_UP, at[0], at[1]);
        idle(50);
    }

    /** Picks the strip's swatch with palette number n. */
    private static void pick(GameActivity activity, int n) {
        RecyclerView strip = activity.mColorPickRV;
        // Only swatches currently laid out as children are searched, and the match compares the
        // shown index text, such as "3".
        for (int i = 0; i < strip.getChildCount(); i++) {
            View swatch = strip.getChildAt(i);
            if (((TextView) swatch.findViewById(R.id.tv_color_index)).getText().equals(String.valueOf(n))) {
                swatch.performClick();
                idle(50);
                return;
            }
        }
        // Failing here stops a missing swatch from passing silently as a no-op pick.
        throw new AssertionError("no swatch " + n);
    }

    /**
     * Lets finish animations end and the off-thread save post its steps.
     */
    private static void settle() throws Exception {
        // 60 rounds of a 20 ms sleep plus 100 ms of looper time: about 1.2 s of real time and 6 s
        // of looper time per settle.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(20);
            idle(100);
        }
    }

    @Test
    public void openShowsNumberedStripAndHidesLoading() throws Exception {
        GameActivity activity = open();

        assertEquals(View.GONE, activity.mPaintLoadingFL.getVisibility());
        // The four palette colours give four swatches, and the seven regions c1 to c7 set the
        // progress maximum to 7.
        assertEquals(4, activity.mColorPickRV.getChildCount());
        assertEquals("1", ((TextView) activity.mColorPickRV.getChildAt(0).findViewById(R.id.tv_color_index)).getText());
        assertEquals("loaded_data", OilPaintDBHelper.queryPaintingItem("c4ca41").getStatus());
        assertEquals(7, activity.mFinishProgress.getMax());
    }

    @Test
    public void pickAndTapFillsOnlyThatColour() throws Exception {
        GameActivity activity = open();
        pick(activity, 3);
        tap(activity, "c1");
        // With blue (palette 3) picked, the tap on red roof c1 fills nothing and the tap on c3
        // fills it, so the filled list is "c3," and progress is 1.
        tap(activity, "c3");

        assertEquals("#1e88e5", activity.mOPImageView.getPickColor());
        assertEquals("c3,", activity.mOPImageView.getFilledIds());
        assertEquals(1, activity.mFinishProgress.getProgress());
    }

    @Test
    public void finishedColourLeavesStripAndNextIsPicked() throws Exception {
        GameActivity activity = open();
        // No pick is made, so the tap paints c1 with colour 1, the starting choice. Red has only
        // this region, so its swatch leaves the strip, leaving 3, and yellow #fdd835 becomes the
        // picked colour.
        tap(activity, "c1");
        settle();

        assertEquals(3, activity.mColorPickAdapter.getItemCount());
        assertEquals("#fdd835", activity.mOPImageView.getPickColor());
    }

    private static float scale(OPImageViewS view) {
        float[] values = new float[9];
        view.mMatrix.getValues(values);
        // Reads only the x scale, on the assumption that zooming is uniform.
        return values[Matrix.MSCALE_X];
    }

    /** Spreads two fingers from 100 px apart to 400 px apart around the screen's centre. */
    private static void pinch(View view) {
        // Lifts the last finger at (150, 300), where pointer 0 ended: 300 - 30 × 5.
        spread(view);
        touch(view, MotionEvent.ACTION_UP, 150, 300);
    }

    /** The pinch up to the first finger's lift; the other finger is still down. */
    private static void spread(View view) {
        long t = SystemClock.uptimeMillis();
        // The second pointer gets id 1; the first keeps the default id 0.
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[1].id = 1;
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        at[0].x = 300;
        at[0].y = 300;
        at[1].x = 400;
        at[1].y = 300;
        // obtain takes: pointer count, props, coords, meta state 0, button state 0, x and y
        // precision 1, device 0, edge flags 0, source 0 and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Index 1 in the action's pointer-index bits tells the view that the second finger went
        // down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, pointerDown, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        // Each step moves each finger 30 px outward; after 5 steps they sit at 150 and 550, 400 px
        // apart, four times the starting 100 px.
        for (int step = 1; step <= 5; step++) {
            at[0].x = 300 - 30 * step;
            at[1].x = 400 + 30 * step;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 + 20 * step, MotionEvent.ACTION_MOVE, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Lifts pointer index 1 only; pointer 0 stays down until the caller sends ACTION_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, pointerUp, 2, props, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pinchZoomsPanMovesAndResetReturns() throws Exception {
        GameActivity activity = open();
        OPImageViewS view = activity.mOPImageView;
        // A snapshot of the fitted matrix, compared with the view's matrix after reset.
        Matrix start = new Matrix(view.mMatrix);
        float fit = scale(view);
        pinch(view);
        float zoomed = scale(view);
        float[] pinched = new float[9];
        view.mMatrix.getValues(pinched);
        // A one-finger drag of (100, 80) px, sampled before the finger lifts so the pan's effect
        // is visible in the values.
        touch(view, MotionEvent.ACTION_DOWN, 300, 300);
        touch(view, MotionEvent.ACTION_MOVE, 350, 340);
        touch(view, MotionEvent.ACTION_MOVE, 400, 380);
        float[] moved = new float[9];
        view.mMatrix.getValues(moved);
        touch(view, MotionEvent.ACTION_UP, 400, 380);

        press(activity.findViewById(R.id.btn_reset));
        // 400 ms of looper time lets the reset finish before the matrix is compared.
        idle(400);

        // The fingers spread 4×, but the test only requires the scale to grow past 1.5× the fitted
        // scale.
        assertTrue(fit + " -> " + zoomed, zoomed > 1.5f * fit);
        assertFalse(java.util.Arrays.equals(pinched, moved));
        // Neither the pinch nor the drag may fill a region.
        assertEquals("", view.getFilledIds());
        assertEquals(start, view.mMatrix);
    }

    @Test
    public void aPinchLiftedFingerByFingerPaintsNothing() throws Exception {
        GameActivity activity = open();
        spread(activity.mOPImageView);
        float[] roof = onScreen(activity, "c1");
        // The remaining finger lifts exactly on the roof's number; a finger left over from a pinch
        // must not count as a tap there.
        touch(activity.mOPImageView, MotionEvent.ACTION_UP, roof[0], roof[1]);
        assertEquals("", activity.mOPImageView.getFilledIds());
    }

    @Test
    public void aDownloadFailingAfterTheScreenClosesEndsQuietly() throws Exception {
        ActivityController<GameActivity> game = start("c4ca41");
        // The screen is destroyed first; the test passes only if both late failures below return
        // without throwing.
        game.pause().stop().destroy();
        // The picture's data breaks off, or its request fails, once the screen is gone.
        GameActivity.runWriteStream(game.get(), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("connection reset");
            }
        }, 100);
        new com.adcolony.sdk.PictureDownloadTask(game.get(), 29).onError("timeout");
    }

    @Test
    public void hintAndBucketSpendTheWallet() throws Exception {
        GameActivity activity = open();
        // Each update adds one, so the wallet is not empty; the returned counts are the baselines
        // for the spend checks.
        int hints = UserAssetsBox.updateHint(1);
        int buckets = UserAssetsBox.updateBucket(1);
        pick(activity, 3);

        press(activity.findViewById(R.id.fl_find_mask));
        float found = scale(activity.mOPImageView);
        press(activity.findViewById(R.id.fl_bucket));

        // The hint zooms the view to scale 2.5, within 0.01.
        assertEquals(2.5f, found, 0.01f);
        assertEquals(hints - 1, UserAssetsBox.getUserAssets().getHint());
        assertEquals(buckets - 1, UserAssetsBox.getUserAssets().getBucket());
        // The bucket fills every blue region at once, c3 and c4.
        assertEquals("c3,c4,", activity.mOPImageView.getFilledIds());
        assertEquals(String.valueOf(hints - 1), activity.mFindMskTextView.getText().toString());
    }

    @Test
    public void noHintLeftOpensExchangeWhoseVideoGivesOne() throws Exception {
        GameActivity activity = open();
        // Removing 100 hints empties the wallet, so pressing the hint opens the exchange dialog
        // instead of spending.
        UserAssetsBox.updateHint(-100);

        press(activity.findViewById(R.id.fl_find_mask));
        OptionsDialog exchange = (OptionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(exchange.isShowing());
        press(exchange.optionOne);
        settle();

        assertFalse(exchange.isShowing());
        assertEquals(1, UserAssetsBox.getUserAssets().getHint());
    }

    @Test
    public void halfwayOffersTheRewardThatAddsThreeHints() throws Exception {
        GameActivity activity = open();
        int hints = UserAssetsBox.getUserAssets().getHint();
        pick(activity, 1);
        tap(activity, "c1");
        pick(activity, 3);
        tap(activity, "c3");
        tap(activity, "c4");
        // After 3 of 7 regions the reward indicator is visible; the fourth tap, on c5, brings up
        // the prompt and hides the indicator.
        assertTrue(activity.mProgressReward.getVisibility() == View.VISIBLE);
        pick(activity, 4);
        tap(activity, "c5");

        assertTrue(ShadowDialog.getLatestDialog() instanceof PromptDialog);
        assertEquals(View.INVISIBLE, activity.mProgressReward.getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        settle();
        assertEquals(hints + 3, UserAssetsBox.getUserAssets().getHint());
    }

    @Test
    public void giftBoxShowsAndItsAdAddsThreeHints() throws Exception {
        GameActivity activity = open();
        int hints = UserAssetsBox.getUserAssets().getHint();
        // 21 s of looper time passes before the gift animation is checked for visibility.
        idle(21000);
        assertEquals(View.VISIBLE, activity.mAddHelpLAV.getVisibility());

        activity.mAddHelpLAV.performClick();
        settle();

        assertEquals(hints + 3, UserAssetsBox.getUserAssets().getHint());
    }

    @Test
    public void homeKeySavesProgressAndStays() throws Exception {
        GameActivity activity = open();
        pick(activity, 3);
        tap(activity, "c3");
        // Bounds are taken before the save, so the check after settle shows the save did not move
        // the page.
        android.graphics.Rect bounds = activity.mOPImageView.getMyDrawable().copyBounds();

        // Sends the system-dialogs broadcast with reason "homekey", as pressing home does.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        settle();

        assertFalse(activity.isFinishing());
        assertEquals("inprogress", OilPaintDBHelper.queryPaintingItem("c4ca41").getStatus());
        // Saving the preview leaves the page where the screen shows it.
        assertTrue(new File(Analytics.getPreviewPath(activity, "c4ca41")).length() > 0);
        assertEquals(bounds, activity.mOPImageView.getMyDrawable().getBounds());
    }

    @Test
    public void paintingEveryRegionCompletesThePicture() throws Exception {
        GameActivity activity = open();
        // Ids come grouped by palette (red; yellow c2 and c7; blue; brown), so with no picks each
        // tap uses the colour the screen selects after the previous one finishes.
        for (String id : new String[]{"c1", "c2", "c7", "c3", "c4", "c5", "c6"}) {
            tap(activity, id);
            settle();
        }

        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("c4ca41");
        assertEquals("completed", item.getStatus());
        // All seven regions filled gives 100 percent.
        assertEquals(100, item.getPercent());
        assertTrue(new File(Analytics.getImageFile(activity, "c4ca41")).length() > 0);
        assertTrue(new File(Analytics.getPreviewPath(activity, "c4ca41")).length() > 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CompletedDialog);
        // The vibration setting is on unless switched off.
        assertEquals(400, shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        // The dialog's animation (parsed off the main thread) ends and the screen opens the
        // finished picture by itself.
        for (int i = 0; i < 10 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            settle();
        }
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CompletedActivity.class.getName(), next.intent.getComponent().getClassName());
        // Started for a result with request code 1.
        assertEquals(1, next.requestCode);
        assertEquals("c4ca41", next.intent.getStringExtra("itemId"));
        assertEquals("Animal", next.intent.getStringExtra("g_flag"));
    }

    @Test
    public void quitSavesProgressAndReopeningRestoresIt() throws Exception {
        GameActivity activity = open();
        pick(activity, 3);
        tap(activity, "c3");

        activity.onBackPressed();
        QuitDialog quit = (QuitDialog) ShadowDialog.getLatestDialog();
        press(quit.firstButton);
        settle();

        assertTrue(activity.isFinishing());
        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("c4ca41");
        assertEquals("inprogress", item.getStatus());
        assertEquals("c3,", item.getFilledIds());
        // One of seven regions is about 14.3 percent, stored as 14.
        assertEquals(14, item.getPercent());
        GameActivity again = open();
        // Reopening restores the saved fill, so progress starts at 1 again.
        assertEquals("c3,", again.mOPImageView.getFilledIds());
        assertEquals(1, again.mFinishProgress.getProgress());
    }

    @Test
    public void unreadablePageIsRetriedThenGivenUp() throws Exception {
        // Writes picture zz01 under the files directory: a palette file with one colour and a page
        // file that cannot be parsed.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zz01");
        dir.mkdirs();
        Files.write(new File(dir, "1.data").toPath(), "[\"E53935\"]".getBytes());
        Files.write(new File(dir, "2.data").toPath(), "not a page".getBytes());

        GameActivity activity = start("zz01").get();
        // Polls up to 100 times, about 1 s of real time and 5 s of looper time, until the screen
        // gives up and finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            idle(50);
        }

        assertTrue(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cant_render_pic), ShadowToast.getTextOfLatestToast());
        // The retry counter ends at 6 once loading is abandoned.
        assertEquals(6, activity.mReInitPaintDrawableRetryCount);
    }
}
