package com.norvarix.coloringbook.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import ads.manager.PrefsHelper;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.MainActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.item.DataResponseEvent;
import com.norvarix.coloringbook.item.MoreData;
import com.norvarix.coloringbook.orm.TestStore;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app against the stand-in content server (stubs/contentserver) on a free loopback port, its
 * *.example hosts pointed there with -Dcoloringbook.server.
 */
@RunWith(AppTestRunner.class)
public class ServerDataTest {
    private static final File DATA = new File("stubs/contentserver/data");
    /** A server given to the whole run (mvn -Dcoloringbook.server=...), put back after each test. */
    private final String given = System.getProperty("coloringbook.server");
    private HttpServer server;

    /**
     * The data singletons and PrefsHelper's cache outlive a test in this sandbox: each test, and
     * the test classes after these, start from an app that has loaded and stored nothing.
     */
    @Before
    public void setUp() {
        CategoryData.Instance().init(new CategoryData());
        BannerData.Instance().init(new BannerData());
        AppConfig.getIns().init(new AppConfig());
        PrefsHelper.prefsCache.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        if (given == null) {
            System.clearProperty("coloringbook.server");
        } else {
            System.setProperty("coloringbook.server", given);
        }
        TestStore.close();
        setUp();
    }

    private void serve(boolean up) throws Exception {
        server = ContentServer.start(DATA, 0);
        System.setProperty("coloringbook.server", "http://127.0.0.1:" + server.getAddress().getPort());
        if (!up) {
            server.stop(0);
            server = null;
        }
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private interface Check {
        boolean test() throws Exception;
    }

    /** Runs the main looper in 100 ms steps, giving the network threads real time between. */
    private static void runUntil(Check done, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !done.test(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** "itemId/count" of the library grid's first shown cell, null before it is laid out. */
    private static String firstGridItem(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.lib_grid_list);
        if (grid == null || grid.findViewHolderForAdapterPosition(0) == null) {
            return null;
        }
        List<CommonData> list = (List<CommonData>) items(grid, "mPaintItemList");
        return list.get(0).getItemId() + "/" + list.size();
    }

    /** The list a RecyclerView's adapter shows, held in its private field. */
    private static List<?> items(RecyclerView view, String field) throws Exception {
        Field items = view.getAdapter().getClass().getDeclaredField(field);
        items.setAccessible(true);
        return (List<?>) items.get(view.getAdapter());
    }

    @Test
    public void refreshCachesServerListsAndNextStartUsesThem() throws Exception {
        serve(true);
        MainActivity activity = launch();
        File cached = new File(activity.getFilesDir(), "config");
        runUntil(() -> "a1d0c6/4".equals(firstGridItem(activity)) && new File(cached, "config.json").exists()
                && new File(cached, "banner.json").exists() && new File(cached, "all.json").exists(), 30);
        assertEquals("a1d0c6/4", firstGridItem(activity));
        for (String name : new String[]{"config.json", "banner.json", "all.json"}) {
            assertEquals(name, Files.readString(new File(DATA, "op_dev/18/cfg/" + name).toPath()).trim(),
                    Files.readString(new File(cached, name).toPath()).trim());
        }
        assertEquals(0, AppConfig.getIns().getLauncher());
        com.youth.banner.Banner banner = activity.findViewById(R.id.lib_banner);
        assertEquals("a1d0c6", ((BannerData.BannerItem) banner.getAdapter().getRealData(0)).getItemId());

        // Next start, server gone: the cached answers fill the lists before anything is fetched.
        server.stop(0);
        server = null;
        setUp();
        MainActivity next = launch();
        // Cached config.json turned the splash ad off (launcher 0): the splash runs its 15 s out.
        runUntil(() -> firstGridItem(next) != null, 25);
        assertEquals("a1d0c6/4", firstGridItem(next));
        assertEquals(0, AppConfig.getIns().getLauncher());
    }

    /** Counts the failure events CallbackHub posts. */
    public static class FailCounter {
        final AtomicInteger fails = new AtomicInteger();

        @Subscribe
        public void on(DataResponseEvent event) {
            if ("com.receive.data.fail".equals(event.getAction())) {
                fails.incrementAndGet();
            }
        }
    }

    @Test
    public void serverDownKeepsBundledListsAndRetriesNothingFilled() throws Exception {
        serve(false);
        FailCounter counter = new FailCounter();
        EventBus.getDefault().register(counter);
        try {
            MainActivity activity = launch();
            runUntil(() -> false, 12);
            // config, banners and categories each fail once; the bundled lists are not empty
            // and their src is not 1, so handleRequestFail sends none again.
            assertEquals(3, counter.fails.get());
            assertEquals("c4ca41/3", firstGridItem(activity));
            assertFalse(new File(activity.getFilesDir(), "config/all.json").exists());
            // The fallback to the bundled categories is logged with the network state.
            assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("main_list_load_fail: ")));
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void moreAppsListComesFromServerAndRowOpensLink() throws Exception {
        serve(true);
        MainActivity activity = launch();
        runUntil(() -> firstGridItem(activity) != null, 10);
        MainNavigationView nav = activity.findViewById(R.id.c_navigation);
        nav.tabViews.get(1).performClick();
        RecyclerView list = activity.findViewById(R.id.setting_page_work_list);
        runUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && "com.example.painter".equals(((MoreData) items(list, "mMores").get(0)).getPackageName()), 10);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("com.example.painter", ((MoreData) items(list, "mMores").get(0)).getPackageName());
        // Not installed here: the row's link goes to the hidden tracker page, {mt_gaid} filled in.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebView tracker = activity.findViewById(R.id.setting_page_tracker);
        assertEquals("https://apps.example/painter?gaid=", shadowOf(tracker).getLastLoadedUrl());
    }

    @Test
    public void pictureNotBundledShowsServerCoverAndDownloadsOnOpen() throws Exception {
        serve(true);
        MainActivity activity = launch();
        runUntil(() -> "a1d0c6/4".equals(firstGridItem(activity)), 30);
        RecyclerView grid = activity.findViewById(R.id.lib_grid_list);
        ImageView cover = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.paint_item_iv);
        runUntil(() -> cover.getDrawable() instanceof BitmapDrawable, 5);
        assertTrue("cover.jpg from the server", cover.getDrawable() instanceof BitmapDrawable);

        cover.performClick();
        runUntil(() -> false, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (!GameActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        runUntil(() -> game.mOPImageView.mSvgLayerDrawable != null, 15);
        assertNotNull(game.mOPImageView.mSvgLayerDrawable);
        assertEquals(100, ((ProgressBar) game.findViewById(R.id.pb_download)).getProgress());
        assertEquals(4, game.mOPImageView.mSvgLayerDrawable.document.colorMap.size());
    }
}
