package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.TestStore;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.PrefsHelper;
import paint.PaintingDialog;

/**
 * My works: an in-progress picture's options sheet continues it in the painting screen, or deletes
 * its row and files, and the list that opened it empties.
 */
@RunWith(AppTestRunner.class)
public class MyWorksTest {

    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    private static RecyclerView openWorks(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.c_navigation)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.works_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        return list;
    }

    @Test
    public void continueOpensThePaintingScreen() {
        OilPaintDBHelper.updatePaintingItem("inprogress", "c4ca41", "c1,", "#e53935", "#e53935;", 10);
        MainActivity main = MainStart.start();
        openWorks(main).getChildAt(0).findViewById(R.id.paint_item_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131362631).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c4ca41", shadowOf(main).getNextStartedActivity().getStringExtra("itemId"));
    }

    @Test
    public void deleteFromOptionsSheetRemovesRowFilesAndListItem() throws Exception {
        OilPaintDBHelper.updatePaintingItem("inprogress", "c4ca41", "c1,", "#e53935", "#e53935;", 10);
        MainActivity main = MainStart.start();
        File saved = new File(new File(main.getFilesDir(), "c4ca41"), "2.data");
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        RecyclerView list = openWorks(main);
        list.getChildAt(0).findViewById(R.id.paint_item_iv).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PaintingDialog);

        sheet.findViewById(2131362632).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OilPaintDBHelper.queryPaintingItem("c4ca41"));
        assertFalse(saved.exists());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
