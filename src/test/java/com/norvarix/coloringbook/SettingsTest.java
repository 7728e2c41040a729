/*
 * Reaches Settings the way a user does: it starts the launcher, builds the painting screen for
 * c4ca41 and taps its dots button. The settings screen is then built from the intent that tap
 * produced. One test flips the three switches, reads their stored preferences back, then taps each
 * row and checks the dialog or started intent it produces. That test also shows that restore
 * purchases deletes a saved progress file, and that back finishes the screen. The other test opens
 * the shading screen from its row, picks the third swatch and rebuilds the screen to check that
 * the stored pair is the one shown as selected.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.norvarix.coloringbook.Views.ShadingEffectView;
import com.norvarix.coloringbook.item.ShadingColors;
import com.norvarix.coloringbook.item.UIRefreshContainer;
import com.norvarix.coloringbook.orm.TestStore;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.manager.PrefsHelper;
import app.dialogs.RateUsDialog;

/**
 * Settings opened from the painting screen: the switches store what the game reads, the rows start
 * their screens and intents, and the shading swatch chosen is the pair the game highlights with.
 */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    /**
     * The preference cache is static, so stored switch values would leak into the next test
     * without clearing it.
     */
    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    /** The settings open from the painting screen's dots button. */
    private static SettingActivity openSettings() {
        // The launcher start runs first, so the painting screen is built after the app's normal
        // startup.
        MainStart.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("itemId", "c4ca41");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        game.findViewById(R.id.btn_dots).performClick();
        // The assertion makes sure the dots button opened Settings, so the next line does not
        // build the wrong screen.
        Intent settings = shadowOf(game).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
    }

    @Test
    public void switchesAndRowsDoTheirActions() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_hide_colored_img).performClick();
        settings.findViewById(R.id.setting_auto).performClick();
        settings.findViewById(R.id.setting_vibrator_img).performClick();
        // Each read passes the opposite of the expected value as its default, so a missing
        // preference fails the check.
        assertTrue(PrefsHelper.getBoolean(settings, "p_hide_colored_open", false));
        // Turning the hide switch on must also leave a UI registered under 1 in
        // UIRefreshContainer.
        assertTrue(UIRefreshContainer.get().hasUI(1));
        assertFalse(PrefsHelper.getBoolean(settings, "p_auto_switch_color", true));
        assertFalse(PrefsHelper.getBoolean(settings, "p_vibrator_open", true));

        settings.findViewById(R.id.setting_terms).performClick();
        // The row ids do not match what the rows open, so each check names the actual dialog, URI
        // or action.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        settings.findViewById(R.id.setting_privacy).performClick();
        assertEquals("mailto:feedback@mail.example", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.setting_share).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.setting_rateus).performClick();
        assertEquals("https://legal.example/", shadowOf(settings).getNextStartedActivity().getDataString());
        // The file is created under OilTM_1 just before the tap, so its absence afterwards comes
        // from restore purchases.
        File saved = new File(new File(settings.getFilesDir(), "OilTM_1"), "1.data");
        saved.getParentFile().mkdirs();
        assertTrue(saved.createNewFile());
        settings.findViewById(R.id.app_restore_purchases_btn).performClick();
        assertFalse(saved.exists());
        settings.findViewById(R.id.settings_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void chosenShadingPairIsStoredAndMarked() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.setting_notifications).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        // Building from the started intent runs the shading screen with whatever extras Settings
        // gave it.
        ShadingEffectActivity shading = Robolectric.buildActivity(ShadingEffectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout grid = shading.mShadingEffectContainer;
        // The grid holds one view per pair in ShadingColors, in list order.
        assertEquals(ShadingColors.Instance().getList().size(), grid.getChildCount());
        // With nothing chosen yet, the first swatch is shown as selected.
        assertTrue(((ShadingEffectView) grid.getChildAt(0)).showSelected);

        grid.getChildAt(2).performClick();
        // After the third swatch is clicked, the current pair's first colour must be #ffc9d9.
        assertEquals("#ffc9d9", ShadingColors.Instance().getCurrentPainter(shading).getFirst());
        // A fresh instance built from the same intent has only the stored choice to go on, so its
        // marks show that the choice was saved.
        ShadingEffectActivity again = Robolectric.buildActivity(ShadingEffectActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ShadingEffectView) again.mShadingEffectContainer.getChildAt(2)).showSelected);
        assertFalse(((ShadingEffectView) again.mShadingEffectContainer.getChildAt(0)).showSelected);
    }
}
