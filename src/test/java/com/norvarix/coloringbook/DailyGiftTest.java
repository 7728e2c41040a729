/*
 * Robolectric tests of the main screen's daily gift dialog. Each test starts the main screen
 * through MainStart and opens the gift by clicking its floating view. It then drives the claim
 * buttons, closing each reward dialog that follows before it reads the hint count from
 * UserAssetsBox. tearDown closes the test store and clears the cached preferences, so a claim made
 * in one test cannot mark the gift as taken in the next.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssetsBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.PrefsHelper;
import app.dialogs.DailyGiftDialog;

/**
 * The floating gift on the main screen: day 1 gives 2 hints free and 4 more through a rewarded
 * video; once both are claimed the gift hides, and a second claim the same day is not offered.
 */
@RunWith(AppTestRunner.class)
public class DailyGiftTest {

    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    /**
     * The click must open the gift dialog synchronously, because the latest recorded dialog is
     * cast to DailyGiftDialog straight away.
     */
    private static DailyGiftDialog openGift(MainActivity main) {
        main.floatingView.performClick();
        return (DailyGiftDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Dismisses the latest dialog, which is the reward shown after a claim, then runs the main
     * looper until idle so work queued by the dismissal is done before the test reads the wallet.
     */
    private static void closeReward() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freeAndDoubledClaimGrantHintsAndHideTheGift() {
        MainActivity main = MainStart.start();
        assertTrue(main.floatingView.isShown());
        int hints = UserAssetsBox.getUserAssets().getHint();

        DailyGiftDialog gift = openGift(main);
        gift.freeButton.performClick();
        closeReward();
        // The free claim adds 2 hints; the doubled claim below adds 4 more, so the total becomes
        // hints + 6.
        assertEquals(hints + 2, UserAssetsBox.getUserAssets().getHint());
        assertTrue(gift.isShowing());

        gift.doubleButton.performClick();
        closeReward();
        assertEquals(hints + 6, UserAssetsBox.getUserAssets().getHint());
        assertFalse(gift.isShowing());
        assertNull(main.floatingView.getParent());
    }

    @Test
    public void secondClaimOnTheSameDayIsNotOffered() {
        MainActivity main = MainStart.start();
        DailyGiftDialog gift = openGift(main);
        gift.freeButton.performClick();
        closeReward();
        // Closing the gift here makes the second open below build a fresh dialog for the same day.
        gift.dismiss();

        DailyGiftDialog again = openGift(main);
        assertEquals(View.INVISIBLE, again.freeButton.getVisibility());
        again.freeButton.performClick();
        // Clicking the hidden button opens nothing new, so the latest recorded dialog is still
        // this one.
        assertEquals(again, ShadowDialog.getLatestDialog());
    }
}
