/*
 * Robolectric tests of one library grid cell. Each test binds a single CommonData item for c4ca41
 * into a new two-column RecyclerView backed by PaintCategoryListAdapter, lays it out by hand and
 * clicks views inside that cell. Results are read from UserFavoritesBox, UserAssetsBox,
 * preferences, started intents and the dialogs the shadows record. tearDown closes the store and
 * clears cached preferences, so favourites and unlocks made in one test do not reach the next.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.orm.UserFavoritesBox;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ads.manager.PrefsHelper;
import app.dialogs.ChoiceDialog;
import app.dialogs.PromoDialog;

/**
 * A library grid cell (the library's own grid is built by the main screen from category data;
 * here the cell is bound the same way on the main screen): its heart toggles the favourites tab,
 * a locked video picture opens through the rewarded unlock or a video token, and a promo item
 * follows its link.
 */
@RunWith(AppTestRunner.class)
public class GridItemTest {

    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    private static View cell(MainActivity main) {
        return cell(main, 0, "video");
    }

    /**
     * tag and xtag choose the kind of item: the tests treat 0 with "video" as a locked video
     * picture, and 3 with a pipe-separated xtag as a promo.
     */
    private static View cell(MainActivity main, int tag, String xtag) {
        CommonData data = new CommonData();
        data.setItemId("c4ca41");
        data.setSrc(1);
        data.setTag(tag);
        data.setXtag(xtag);
        PaintCategoryListAdapter adapter = new PaintCategoryListAdapter(main, 300);
        adapter.setPaintItemList(Collections.singletonList(data));
        RecyclerView grid = new RecyclerView(main);
        grid.setLayoutManager(new GridLayoutManager(main, 2));
        grid.setAdapter(adapter);
        // Measuring and laying out by hand makes the grid create its cells without a window, so
        // getChildAt(0) is the only cell.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(0);
    }

    @Test
    public void heartAddsAndRemovesFavourite() {
        MainActivity main = MainStart.start();
        View cell = cell(main);
        cell.findViewById(R.id.fav).performClick();
        assertNotNull(UserFavoritesBox.getUserFavorite("c4ca41"));

        ((ViewGroup) main.findViewById(R.id.c_navigation)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tab_favorite).performClick();
        RecyclerView works = main.findViewById(R.id.works_list);
        assertEquals(1, works.getAdapter().getItemCount());

        cell.findViewById(R.id.fav).performClick();
        assertNull(UserFavoritesBox.getUserFavorite("c4ca41"));
    }

    @Test
    public void lockedVideoOpensAfterRewardedUnlockThenStaysUnlocked() {
        MainActivity main = MainStart.start();
        View cell = cell(main);
        cell.findViewById(R.id.paint_item_iv).performClick();
        ChoiceDialog choice = (ChoiceDialog) ShadowDialog.getLatestDialog();
        // button_1 takes the rewarded unlock; idling runs its follow-up before the started intent
        // is read.
        choice.findViewById(R.id.button_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("c4ca41", game.getStringExtra("itemId"));

        // The second tap on the same cell opens the picture with no dialog in between.
        cell.findViewById(R.id.paint_item_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("c4ca41", shadowOf(main).getNextStartedActivity().getStringExtra("itemId"));
    }

    @Test
    public void videoTokenUnlocksWithoutAd() {
        MainActivity main = MainStart.start();
        // Adds one token and returns the new count, which serves as the baseline.
        int tokens = UserAssetsBox.updateDiamond(1);
        cell(main).findViewById(R.id.paint_item_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tokens - 1, UserAssetsBox.getDiamond());
        assertEquals("c4ca41", shadowOf(main).getNextStartedActivity().getStringExtra("itemId"));
        // The unlock is stored in the "sp:watch:video" preference as a string that contains the
        // item id.
        assertTrue(PrefsHelper.getString(main, "sp:watch:video").contains("c4ca41"));
    }

    @Test
    public void promoItemLoadsItsLinkAndCloses() {
        MainActivity main = MainStart.start();
        cell(main, 3, "com.promo.example|promo|https://promo.example/p").findViewById(R.id.paint_item_iv).performClick();
        PromoDialog promo = (PromoDialog) ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.link_button).performClick();
        assertEquals("https://promo.example/p", shadowOf(promo.webView).getLastLoadedUrl());
        // Two seconds of looper time lets the promo dialog's delayed close run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(promo.isShowing());
    }
}
