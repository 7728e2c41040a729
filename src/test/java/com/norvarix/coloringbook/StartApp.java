/*
 * Launches the app through the package's own launch intent, so the application class and launcher
 * activity are the ones the device would use. It then steps the main looper in 100 ms slices until
 * the splash view is hidden or 16 s pass. Next it clicks each navigation tab in turn, gives images
 * time to arrive from worker threads, and writes a PNG of the whole window plus a line giving the
 * page's item count. Screenshots go to target/start/, and the only checks are what gets printed.
 */
package com.norvarix.coloringbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvarix.coloringbook.Views.MainNavigationView;
import com.norvarix.coloringbook.orm.TestStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way the launcher does (GameApplication, then the launcher activity), lets the
 * splash run out and saves a screenshot of each main tab to target/start/. Not a test: run it with
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The list each page shows, in tab order. */
    private static final int[] LISTS = {R.id.lib_grid_list, R.id.setting_page_work_list, R.id.works_list};

    /**
     * Closes the shared store so a later test in the same run does not reuse this one's data.
     */
    @After
    public void tearDown() {
        TestStore.close();
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is found from the manifest at runtime, so this keeps working if
        // another activity becomes the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("started " + app.getClass().getSimpleName() + " -> " + launcher.getSimpleName());
        // The path is relative to the working directory, which is the project root when run
        // through Maven.
        File dir = new File("target/start");
        dir.mkdirs();
        ProgressBar bar = activity.findViewById(R.id.progressMSLoading);
        View splash = activity.findViewById(R.id.main_ground_bg);
        // The loop stops once the splash hides or after 160 steps of 100 ms, whichever comes
        // first.
        for (int ms = 0; ms < 16000 && splash.getVisibility() == View.VISIBLE; ms += 100) {
            // The splash shot is taken on the first step and again on every step with a full bar,
            // overwriting the same file, so it keeps the last full-bar frame.
            if (bar.getProgress() == bar.getMax() || ms == 0) {
                save(activity, new File(dir, "0-splash.png"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("splash " + (activity.findViewById(R.id.main_ground_bg).getVisibility() == View.GONE ? "ended" : "still shown")
                + ", main content " + (activity.findViewById(R.id.main_content).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        MainNavigationView nav = activity.findViewById(R.id.c_navigation);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < nav.tabViews.size(); i++) {
            nav.tabViews.get(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // covers are decoded on Glide's own threads and handed to the main looper
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String title = activity.getString(nav.pagerAdapter.getText(i));
            // A page whose fragment has not created its view gives null, which then counts as zero
            // items.
            View page = ((androidx.fragment.app.Fragment) nav.pagerAdapter.getItem(i)).getView();
            RecyclerView list = page == null ? null : page.findViewById(LISTS[i]);
            // Tabs are numbered from 1 after the splash's 0, and spaces in the title become
            // underscores: a title "A B" on the first tab gives 1-A_B.png.
            File file = new File(dir, (i + 1) + "-" + title.replace(' ', '_') + ".png");
            save(activity, file);
            System.out.println("tab " + i + " '" + title + "' (page " + pager.getCurrentItem() + "): "
                    + (list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " items -> " + file);
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its current size. createBitmap throws if
     * the window has not been laid out to a non-zero size.
     */
    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
