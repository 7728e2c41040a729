/*
 * Loads the bundled house picture's page into an OPImageViewS and checks the engine's region
 * indexing, tap fills, restored ids, auto-play and video export. setUp unzips the picture's
 * data.zip into a map by entry name and fills the shared ColorPalette singleton from "1.data".
 * load feeds "2.data", or whatever a test puts in its place, through setInputStream and waits for
 * the result callback. region and assertPainted then find a region by id and check the bitmap
 * pixel at its anchor.
 */
package com.norvarix.coloringbook.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaFormat;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.orm.TestStore;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import analytics.Analytics;

/**
 * The engine through OPImageViewS.setInputStream, the way GameActivity (page) and
 * CompletedActivity (preview) load a bundled picture: house c4ca41, regions c1..c7 in four
 * colours (red roof c1, yellow wall c2 and sun c7, blue windows c3 c4, brown door c5 and chimney
 * c6).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EngineTest {
    private Activity activity;
    /**
     * Entry name to bytes, e.g. "1.data" holds the palette JSON and "2.data" the page.
     */
    private Map<String, byte[]> data;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        data = new HashMap<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream("src/main/assets/items/c4ca41/data.zip"))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                zip.transferTo(out);
                data.put(entry.getName(), out.toByteArray());
            }
        }
        // The palette as GameActivity.loadPaintDataFile builds it from 1.data.
        ColorPalette palette = ColorPalette.instance();
        // ColorPalette is a singleton, so both lists are cleared first; without this, colours from
        // an earlier test would stay in it.
        palette.colors.clear();
        palette.colorQueue.clear();
        JSONArray colors = new JSONArray(new String(data.get("1.data"), "UTF-8"));
        for (int i = 0; i < colors.length(); i++) {
            PaletteColor color = new PaletteColor();
            // Palette indexes start at 1, and names are lowercased so they match colorMap keys
            // such as "#1e88e5".
            color.index = i + 1;
            color.colorName = "#" + colors.optString(i).toLowerCase();
            palette.colors.add(color);
            palette.colorQueue.add(color);
        }
    }

    @After
    public void tearDown() {
        TestStore.close();
    }

    private OPImageViewS load(boolean preview, String filledIds, String pickColor) throws Exception {
        OPImageViewS view = new OPImageViewS(activity);
        // Integer.MIN_VALUE marks "no result yet"; the callback writes the real code over it.
        int[] code = {Integer.MIN_VALUE};
        view.setInputStream(new ByteArrayInputStream(data.get("2.data")), preview, filledIds, pickColor,
                (result, msg) -> code[0] = result);
        long end = System.currentTimeMillis() + 10000;
        // The loop polls for up to 10 s of wall time and idles the main looper each pass, so a
        // callback posted there can run. If the code is still MIN_VALUE at the end, or is anything
        // other than 0, the assertion after the loop fails.
        while (code[0] == Integer.MIN_VALUE && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, code[0]);
        return view;
    }

    static MaskItem region(ColoringDrawable drawable, String id) {
        // Searches every colour group, since a region's colour is not known up front. An unknown
        // id fails the test instead of returning null.
        for (List<MaskItem> items : drawable.document.colorMap.values()) {
            for (MaskItem item : items) {
                if (item.pathId.equals(id)) {
                    return item;
                }
            }
        }
        throw new AssertionError("no region " + id);
    }

    /** The bitmap pixel at a region's anchor, against the colour within RGB_565 rounding. */
    private static void assertPainted(ColoringDrawable drawable, MaskItem item, String color, float scale) {
        // The anchor is in page units and is scaled to bitmap pixels; for example, a 0.4 scale
        // maps an anchor at (500, 300) to pixel (200, 120).
        int pixel = drawable.mBitmapDrawable.getBitmap().getPixel((int) (item.anchor.x * scale), (int) (item.anchor.y * scale));
        int expected = android.graphics.Color.parseColor(color);
        // Checks blue (shift 0), green (8) and red (16) but not alpha. Each channel may be off by
        // up to 8, which is the step size when red or blue is kept in 5 bits.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertTrue(item.pathId + " " + Integer.toHexString(pixel),
                    Math.abs(((pixel >> shift) & 0xff) - ((expected >> shift) & 0xff)) <= 8);
        }
    }

    @Test
    public void loadCountsEveryRegionOnce() throws Exception {
        OPImageViewS view = load(false, "", "#e53935");

        assertEquals(7, view.getAllPathCount());
        // Asked twice, the count stays 7, so asking again does not count regions a second time.
        assertEquals(7, view.getAllPathCount());
        // A second render of the page (new CSS) indexes it afresh.
        view.setCSS("");
        assertEquals(7, view.getAllPathCount());
    }

    @Test
    public void tapFillsRegionOfSelectedColour() throws Exception {
        OPImageViewS view = load(false, "", "#1e88e5");
        int[] painted = {0};
        view.setPaintProgressListener(count -> painted[0] += count);
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        MaskItem window = region(drawable, "c3");

        // An identity matrix means the anchor's page coordinates are used as the tap point
        // unchanged.
        drawable.paintAt(new PointF(window.anchor.x, window.anchor.y), new Matrix());

        assertEquals("c3,", view.getFilledIds());
        assertEquals(1, painted[0]);
        // Blue had c3 and c4. Painting c3 takes it out of the colour's list, leaving one.
        assertEquals(1, drawable.document.colorMap.get("#1e88e5").size());
        assertPainted(drawable, window, "#1e88e5", drawable.zoomScale);
    }

    @Test
    public void tapOnOtherColourPaintsNothing() throws Exception {
        OPImageViewS view = load(false, "", "#1e88e5");
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        MaskItem roof = region(drawable, "c1");

        drawable.paintAt(new PointF(roof.anchor.x, roof.anchor.y), new Matrix());

        // Red roof c1 does not match the selected blue, so no id is recorded and the anchor keeps
        // the unpainted colour.
        assertEquals("", view.getFilledIds());
        assertPainted(drawable, roof, MaskItem.UNPAINTED, drawable.zoomScale);
    }

    @Test
    public void paintedIdsMatchWholeEntries() throws Exception {
        // "c11," must not be read as covering "c1": nothing counts as painted, and the roof stays
        // in its number layer.
        OPImageViewS view = load(false, "c11,", "#e53935");
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        MaskItem roof = region(drawable, "c1");

        assertEquals(0, view.getPaintedPathCount());
        assertTrue(drawable.document.layers.get(com.bumptech.glide.NumberLayer.keyOf(roof.sizeValue)).contains(roof));

        // Numbered regions: painting the colour after "11" records "1" too.
        data.put("2.data", ("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 2500 2500\">"
                + "<rect id=\"11\" x=\"100\" y=\"100\" width=\"500\" height=\"500\" fill=\"#e53935\"/>"
                + "<rect id=\"1\" x=\"1000\" y=\"100\" width=\"500\" height=\"500\" fill=\"#e53935\"/></svg>").getBytes());
        // Here "11," is restored and drawColor fills the rest of the selected red. "1" is added
        // even though "11," contains it as text.
        OPImageViewS numbered = load(false, "11,", "#e53935");
        numbered.drawColor();
        assertEquals("11,1,", numbered.getFilledIds());
    }

    @Test
    public void autoPlayPaintsEveryColourThenFinishes() throws Exception {
        // Preview mode with no saved ids and no picked colour, the way the preview loads.
        OPImageViewS view = load(true, "", "");
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        boolean[] finished = {false};
        view.setAutoPlayListener(() -> finished[0] = true);

        view.autoPlay(false);
        // Up to 100 steps of 200 ms gives the auto-play 20 s of looper time to reach its finished
        // callback.
        for (int i = 0; i < 100 && !finished[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertTrue(finished[0]);
        // Preview pixels are checked against a 1000-pixel bitmap, so page units are scaled by 1000
        // over the page size.
        float scale = 1000f / SvgDocument.PAGE_SIZE;
        for (Map.Entry<String, List<MaskItem>> entry : drawable.document.colorMap.entrySet()) {
            for (MaskItem item : entry.getValue()) {
                assertPainted(drawable, item, entry.getKey(), scale);
            }
        }
    }

    @Test
    public void videoHoldsOneFramePerColour() throws Exception {
        OPImageViewS view = load(true, "", "");
        ColoringDrawable drawable = view.mSvgLayerDrawable;
        // The finished picture the painting screen saves, and a device encoder that passes frames on.
        String image = Analytics.getImageFile(activity, "c4ca41");
        new File(image).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            drawable.mBitmapDrawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One 1080 by 1080 frame at 12 bits per pixel: 1,749,600 bytes.
        int frameBytes = 1080 * 1080 * 3 / 2;
        // The fake encoder copies each input frame to its output unchanged, so the file length
        // counts frames.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes, (in, out) -> out.put(in)));
        List<Integer> results = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                results.add(msg.what);
            }
        };
        File video = new File(activity.getFilesDir(), "video.mp4");
        // A colour painted before the export still gets its frame.
        view.switchPickColor("#e53935");
        // Red is painted before the export starts. The length check below still expects a frame
        // for it.
        view.drawColor();

        view.downloadVideo(activity, handler, "c4ca41", video.getPath(), false);
        // Waits up to 200 steps of 50 ms for the exporter to post its first message to the
        // handler.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(List.of(10011), results);
        // The finished picture, one frame per colour (4), the finished picture again.
        assertEquals(6L * frameBytes, video.length());
    }
}
