/*
 * Robolectric tests of the main screen from launch. Each test builds MainActivity through a
 * controller held in mController; most run the looper past the splash before driving tabs, the
 * grid, buttons, banners and EventBus events. Checks read started intents, the latest dialog and
 * adapter counts. tearDown pauses, stops and destroys that controller and closes the test store,
 * so every test must set mController first. Some tests change shared singletons such as AppConfig,
 * CategoryData or BannerData before or after building the activity.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.fragment.LibBannerAdapter;
import com.norvarix.coloringbook.fragment.LibFragment;
import com.norvarix.coloringbook.fragment.MoreListCallback;
import com.norvarix.coloringbook.fragment.SettingFragment;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;
import com.norvarix.coloringbook.item.UIGOToPaint;
import com.norvarix.coloringbook.item.UIGameFinish;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.widget.ExitBottomDialog;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.dialogs.DailyGiftDialog;
import app.dialogs.PromoDialog;
import app.dialogs.RateUsDialog;

/** The main screen as the launcher opens it: splash, the pager with its tabs, the library grid. */
@RunWith(AppTestRunner.class)
public class MainScreenTest {
    /**
     * Set by every test, through launch or a direct build, and destroyed in tearDown.
     */
    private ActivityController<MainActivity> mController;

    @After
    public void tearDown() {
        mController.pause().stop().destroy();
        TestStore.close();
    }

    /** Starts the launcher activity and lets the splash run out. */
    private MainActivity launch() {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        // 16 s of looper time clears the splash; the countdown test shows content still hidden at
        // 14 s and shown by 16 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        return mController.get();
    }

    @Test
    public void splashEndsOnMainContentWithBundledPictures() {
        MainActivity activity = launch();

        assertEquals(View.GONE, activity.findViewById(R.id.main_ground_bg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_content).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.lib_grid_list);
        // Three bundled pictures fill the grid, and the bundled banner data holds one entry.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(1, BannerData.Instance().getDatas().size());
    }

    @Test
    public void moreTabListsTheBundledApps() {
        MainActivity activity = launch();

        ((MainNavigationView) activity.findViewById(R.id.c_navigation)).tabViews.get(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.setting_page_work_list)).getAdapter().getItemCount());
        // The page's more.json answer is dropped once its fragment is gone.
        new MoreListCallback(new SettingFragment()).success("[]");
    }

    @Test
    public void withoutSplashAdTheCountdownEndsTheSplash() {
        // Launcher 0 is set before the build, so no splash ad is involved; it is set back to
        // AD_STATUS_OPEN before the last assertion.
        AppConfig.getIns().setLauncher(0);
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        View content = mController.get().findViewById(R.id.main_content);

        // At 14 s the content is still hidden; 2 s more lets the countdown end and show it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.GONE, content.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppConfig.getIns().setLauncher(AppConfig.AD_STATUS_OPEN);

        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void tabTapSelectsItsPage() {
        MainActivity activity = launch();
        MainNavigationView navigation = activity.findViewById(R.id.c_navigation);

        navigation.tabViews.get(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        // Page 2 shows its empty placeholder because nothing has been saved to it in this test.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_placeholder).getVisibility());
    }

    @Test
    public void gridTapStartsThePaintingScreen() {
        MainActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.lib_grid_list);
        // Clears intents started during launch, so the one read next comes from this tap.
        shadowOf(activity).clearNextStartedActivities();

        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paint_item_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c4ca41", intent.getStringExtra("itemId"));
    }

    @Test
    public void dailyGiftButtonOpensTheGiftDialog() {
        MainActivity activity = launch();

        activity.findViewById(R.id.daily_gift).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof DailyGiftDialog);
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity activity = launch();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitBottomDialog);
        // The positive button confirms the exit, and idling lets the finish run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstFinishedPictureAsksForARating() {
        launch();

        // Posted on the default EventBus; 2 s of looper time lets the rating dialog appear.
        EventBus.getDefault().post(new UIGameFinish(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
    }

    @Test
    public void nextPictureOpensThePaintingScreen() {
        MainActivity activity = launch();
        shadowOf(activity).clearNextStartedActivities();

        // The item id carried by the event becomes the itemId extra of the started intent.
        EventBus.getDefault().post(new UIGOToPaint("d3d9410", "1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("d3d9410", shadowOf(activity).getNextStartedActivity().getStringExtra("itemId"));
    }

    @Test
    public void noCategoriesLeaveTheGridEmpty() {
        // An empty category list is set before the build; the fragment is added with commitNow so
        // its view exists before the refresh, and with no data the grid gets no adapter.
        CategoryData.Instance().setCategories(new ArrayList<>());
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        LibFragment fragment = new LibFragment();
        mController.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.notifyUIRefresh(1);

        assertNull(((RecyclerView) fragment.getView().findViewById(R.id.lib_grid_list)).getAdapter());
    }

    /** Each banner type does its own thing: promo page, a picture, a link, the app share picker. */
    @Test
    public void bannerClickFollowsItsType() {
        MainActivity activity = launch();
        // Replaces the banner data with four entries of types 2, 3, 4 and 6.
        BannerData.Instance().init(JSON.parseObject("{\"datas\":[{\"type\":2,\"url\":\"https://promo.example/b\"},"
                + "{\"type\":3,\"itemId\":\"c4ca41\"},{\"type\":4,\"url\":\"https://promo.example/l\"},{\"type\":6}]}",
                BannerData.class));
        Banner banner = activity.findViewById(R.id.lib_banner);
        LibBannerAdapter adapter = (LibBannerAdapter) banner.getAdapter();
        View[] slides = new View[4];
        for (int i = 0; i < 4; i++) {
            // Each slide gets its own holder, bound to entry i of 4, so each click runs the
            // adapter's handler for that type without paging the banner.
            BannerImageHolder holder = adapter.onCreateHolder(banner, 0);
            adapter.onBindView(holder, adapter.getRealData(i), i, 4);
            slides[i] = holder.itemView;
        }

        slides[0].performClick();
        assertEquals("https://promo.example/b", ((PromoDialog) ShadowDialog.getLatestDialog()).linkData);
        slides[1].performClick();
        assertEquals("c4ca41", shadowOf(activity).getNextStartedActivity().getStringExtra("itemId"));
        slides[2].performClick();
        assertEquals("https://promo.example/l", shadowOf(activity).getNextStartedActivity().getDataString());
        slides[3].performClick();
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) picker.getChildAt(0);
        // The share picker is a dialog; clicking its last row starts a send intent with no package
        // set.
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNull(share.getPackage());
    }
}
