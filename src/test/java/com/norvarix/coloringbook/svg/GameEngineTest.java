/*
 * Opens the real painting screen through GameActivityTest.open and drives its OPImageViewS. Only
 * there does the screen's colour-pick callback run, which reports a finished colour and marks
 * restored colours as finished. Each test ends with TestStore.close, so the store and static lists
 * do not carry over.
 */
package com.norvarix.coloringbook.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.GameActivityTest;
import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.orm.TestStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

/**
 * The engine inside the painting screen, opened on bundled picture c4ca41 (red roof c1 is the
 * only red region; blue windows c3 and c4 are the only blue ones): the colour-finished report and
 * restoring saved ids need the screen's ColorPickCallback.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameEngineTest {

    @After
    public void tearDown() {
        TestStore.close();
    }

    @Test
    public void lastRegionOfColourReportsItFinished() throws Exception {
        GameActivity activity = GameActivityTest.open();
        OPImageViewS view = activity.mOPImageView;
        // Red is selected before the tap, since a tap only fills regions of the selected colour.
        view.switchPickColor("#e53935");
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        MaskItem roof = EngineTest.region(drawable, "c1");
        // Read before painting, so the check below can show exactly one colour left the unpainted
        // count.
        int before = view.getColorsNotPaint();

        drawable.paintAt(new PointF(roof.anchor.x, roof.anchor.y), new android.graphics.Matrix());

        // Red has only the roof, so one fill finishes it. Its name goes into the sorted-colour
        // string with a ';' after it, and the screen's finish progress reaches 1.
        assertEquals("#e53935;", view.getAllSortColor());
        assertEquals(before - 1, view.getColorsNotPaint());
        assertEquals(1, activity.mFinishProgress.getProgress());
    }

    @Test
    public void savedIdsAreRestored() throws Exception {
        GameActivity activity = GameActivityTest.open();
        OPImageViewS view = activity.mOPImageView;
        // The page file is read from the app's files, under the picture's folder, where the opened
        // screen found it.
        byte[] page = Files.readAllBytes(new File(activity.getFilesDir(), "c4ca41/2.data").toPath());
        int[] code = {Integer.MIN_VALUE};
        // Both blue windows come back as saved ids, which finishes blue before any tap.
        view.setInputStream(new ByteArrayInputStream(page), false, "c3,c4,", "#e53935", (result, msg) -> code[0] = result);
        while (code[0] == Integer.MIN_VALUE) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        MaskItem window = EngineTest.region(drawable, "c3");

        // Drawing onto a throwaway 10×10 canvas makes the drawable render, so the restored fills
        // reach its bitmap.
        drawable.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

        assertTrue(drawable.document.colorMap.get("#1e88e5").isEmpty());
        int pixel = drawable.mBitmapDrawable.getBitmap().getPixel((int) (window.anchor.x * drawable.zoomScale),
                (int) (window.anchor.y * drawable.zoomScale));
        // A painted window is blue near 0xE5 with red under 0x28. #1e88e5 has red 0x1e, so the
        // pixel still passes after rounding.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.blue(pixel) - 0xE5) <= 8 && Color.red(pixel) < 0x28);
        for (PaletteColor color : ColorPalette.instance().colors) {
            // Only blue, whose regions were all restored, may be marked finished; every other
            // palette colour must not be.
            assertEquals(color.colorName, color.colorName.equals("#1e88e5"), color.finished);
        }
    }
}
