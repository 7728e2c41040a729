package com.norvarix.coloringbook.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.MainActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.adapter.PaintCategoryListAdapter;
import com.norvarix.coloringbook.item.AppConfig;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;
import com.norvarix.coloringbook.item.CommonData;
import com.norvarix.coloringbook.item.DataResponseEvent;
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

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app against the stand-in content server (stubs/contentserver) on a free loopback port, its
 * *.example hosts pointed there with -Dcoloringbook.server.
 */
@RunWith(AppTestRunner.class)
public class ServerDataTest {
    private static final File DATA = new File("stubs/contentserver/data");
    private HttpServer server;
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void setUp() {
        // The data singletons live as long as the test JVM: each test starts from an app that
        // has loaded nothing yet.
        CategoryData.Instance().init(new CategoryData());
        BannerData.Instance().init(new BannerData());
        AppConfig.getIns().init(new AppConfig());
    }

    @After
    public void tearDown() {
        for (Activity activity : started) {
            EventBus.getDefault().unregister(activity);
        }
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("coloringbook.server");
        TestStore.close();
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        started.add(activity);
        return activity;
    }

    private interface Check {
        boolean test() throws Exception;
    }

    /** Runs the main looper in 100 ms steps, giving the network threads real time between. */
    private static void runUntil(Check done, int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !done.test(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** "itemId/count" of the library grid's first shown cell, null before it is laid out. */
    private static String firstGridItem(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.lib_grid_list);
        if (grid == null || grid.findViewHolderForAdapterPosition(0) == null) {
            return null;
        }
        Field items = PaintCategoryListAdapter.class.getDeclaredField("mPaintItemList");
        items.setAccessible(true);
        List<CommonData> list = (List<CommonData>) items.get(grid.getAdapter());
        return list.get(0).getItemId() + "/" + list.size();
    }

    @Test
    public void refreshCachesServerListsAndNextStartUsesThem() throws Exception {
        serve(true);
        MainActivity activity = launch();
        File cached = new File(activity.getFilesDir(), "config");
        runUntil(() -> "a1d0c6/4".equals(firstGridItem(activity)) && new File(cached, "config.json").exists(), 30);
        assertEquals("a1d0c6/4", firstGridItem(activity));
        for (String name : new String[]{"config.json", "banner.json", "all.json"}) {
            assertEquals(name, Files.readString(new File(DATA, "op_dev/18/cfg/" + name).toPath()).trim(),
                    Files.readString(new File(cached, name).toPath()).trim());
        }
        assertEquals(0, AppConfig.getIns().getLauncher());
        assertEquals("a1d0c6", BannerData.Instance().getDatas().get(0).getItemId());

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
            runUntil(() -> false, 30);
            // config, banners and categories each fail once; the bundled lists are not empty
            // and their src is not 1, so handleRequestFail sends none again.
            assertEquals(3, counter.fails.get());
            assertEquals("c4ca41/3", firstGridItem(activity));
            assertFalse(new File(activity.getFilesDir(), "config/all.json").exists());
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }
}
