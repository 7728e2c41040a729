/*
 * Runs the first launch from an empty store. The main activity starts the privacy screen, which is
 * then built from that same intent and driven by taps. After acceptance, a new main activity must
 * start nothing. The test checks the help page URL, that back does not leave the screen, and that
 * acceptance is remembered across activities.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.norvarix.coloringbook.orm.TestStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.PrefsHelper;

/**
 * The first launch opens the privacy screen; its link shows the bundled help page, and accepting
 * closes it for good.
 */
@RunWith(AppTestRunner.class)
public class PrivacyTest {

    /**
     * Clears the shared store and preference cache, so the next test starts from a first launch
     * again.
     */
    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    @Test
    public void firstLaunchShowsPrivacyUntilAccepted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time is given for the main activity to post its start of the
        // privacy screen.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the privacy screen the same extras the app sent.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();

        privacy.findViewById(R.id.privacy_policy_paragraph_2).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        WebView page = help.findViewById(R.id.webView);
        // The page is loaded from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/sites.google.com/index.html", shadowOf(page).getLastLoadedUrl());
        help.findViewById(R.id.help_close).performClick();
        assertFalse(help.isShowing());

        // Back is pressed before accepting, and the screen must stay open.
        privacy.onBackPressed();
        assertFalse(privacy.isFinishing());
        privacy.findViewById(R.id.btn_privacy_policy_i_accept).performClick();
        assertTrue(privacy.isFinishing());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The acceptance outlasts the first activity, so a second launch starts no privacy screen.
        assertNull(shadowOf(next).getNextStartedActivity());
    }
}
