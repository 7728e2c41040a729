/*
 * Runs the local store against the helpers that read and write it, the wallet in UserAssetsBox,
 * painting progress in OilPaintDBHelper and favourites in UserFavoritesBox. Most tests write
 * through a helper, call reopen so the store is closed and opened again as on a new start, then
 * read back. The store and the static lists TestStore clears are shared by every test, so each
 * test ends by closing them.
 */
package com.norvarix.coloringbook.orm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.item.CommonData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * GameApplication opens the store at start; reopen closes it and opens it again as a new start does.
 */
@RunWith(AppTestRunner.class)
public class OrmTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // Closes the store and clears the static caches, so the next test's app starts fresh.
        TestStore.close();
    }

    /**
     * Close before init: the next read must come from what the store wrote, not from anything held
     * in memory.
     */
    private void reopen() {
        close();
        ObjectBox.init(context);
    }

    @Test
    public void walletChangesFloorAtZeroAndSurviveReopen() {
        UserAssets fresh = UserAssetsBox.getUserAssets();
        assertEquals(0, fresh.getId());
        assertEquals(UserAssets.DEFAULT_HINT, fresh.getHint());

        // Each update returns the new total. Adding 2 gives 4, which is the default plus 2. Then
        // -5 from 4 stops at 0 rather than going to -1.
        assertEquals(4, UserAssetsBox.updateHint(2));
        assertEquals(0, UserAssetsBox.updateHint(-5));
        assertEquals(0, UserAssetsBox.updateBucket(-1));
        assertEquals(3, UserAssetsBox.updateDiamond(3));
        // The checks after this reopen show the floored values and the diamonds were written to
        // the store, not only returned.
        reopen();

        UserAssets stored = UserAssetsBox.getUserAssets();
        assertEquals(0, stored.getHint());
        assertEquals(0, stored.getBucket());
        assertEquals(3, UserAssetsBox.getDiamond());
        // All the updates above share one UserAssets row rather than adding a row each.
        assertEquals(1, ObjectBox.getAllData(UserAssets.class).size());
    }

    @Test
    public void paintingProgressIsSavedAndListedByStatus() {
        assertNull(OilPaintDBHelper.queryPaintingItem("c4ca41"));
        // Three update overloads set parts of the same row: status with pic version, fill
        // progress, and save path. All three must meet in one row after reopen.
        OilPaintDBHelper.updatePaintingItem("loaded_data", "c4ca41", "3");
        OilPaintDBHelper.updatePaintingItem("inprogress", "c4ca41", "1,5,9", "#ff0000", "#ff0000,#00ff00", 40);
        OilPaintDBHelper.updatePaintingItem("c4ca41", "/files/c4ca41.png");
        reopen();

        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("c4ca41");
        assertEquals("inprogress", item.getStatus());
        assertEquals("1,5,9", item.getFilledIds());
        assertEquals("#ff0000", item.getPickColor());
        assertEquals("#ff0000,#00ff00", item.getAllSortColor());
        assertEquals(40, item.getPercent());
        assertEquals("3", item.getPic_version());
        assertEquals("/files/c4ca41.png", item.getSavePath());
        assertEquals(1, OilPaintDBHelper.getInProgressList().size());
        assertTrue(OilPaintDBHelper.getCompletedList().isEmpty());
        // A lookup by status only matches the row's current status, which is "inprogress".
        assertNull(OilPaintDBHelper.queryPaintingItem("completed", "c4ca41"));
    }

    @Test
    public void reloadingAPictureKeepsItsStatusAndOnlyExistingRowsTakeASavePath() {
        OilPaintDBHelper.updatePaintingItem("completed", "d3d9410", "1", "#000000", "#000000", 100);
        // Reloading the picture's data changes its pic version but leaves the "completed" status
        // in place.
        OilPaintDBHelper.updatePaintingItem("loaded_data", "d3d9410", "4");
        // No row exists for this item, and the save-path update does not create one.
        OilPaintDBHelper.updatePaintingItem("6512b11", "/files/6512b11.png");

        PaintingStatusItem item = OilPaintDBHelper.queryPaintingItem("completed", "d3d9410");
        assertEquals("4", item.getPic_version());
        assertEquals(1, OilPaintDBHelper.getCompletedList().size());
        assertNull(OilPaintDBHelper.queryPaintingItem("6512b11"));
    }

    @Test
    public void favoritesAreAddedListedWithTheirSourceAndRemoved() {
        CommonData bundled = new CommonData();
        bundled.setItemId("c4ca41");
        bundled.setTag(1);
        bundled.setXtag("video");
        UserFavoritesBox.addFavorites(bundled);
        CommonData remote = new CommonData();
        remote.setItemId("zz900");
        // The second favourite gets no tag, xtag or src from the test.
        UserFavoritesBox.addFavorites(remote);
        reopen();

        List<CommonData> favorites = UserFavoritesBox.getUserFavorites();
        assertEquals(2, favorites.size());
        assertEquals("c4ca41", favorites.get(0).getItemId());
        assertEquals(1, favorites.get(0).getTag());
        assertEquals("video", favorites.get(0).getXtag());
        // The src values 1 and 2 are set by addFavorites or the store; the test never sets them.
        assertEquals(1, favorites.get(0).getSrc());
        assertEquals(2, favorites.get(1).getSrc());

        UserFavoritesBox.removeFavorites("c4ca41");
        assertNull(UserFavoritesBox.getUserFavorite("c4ca41"));
        assertEquals("zz900", UserFavoritesBox.getUserFavorite("zz900").getItemId());
    }
}
