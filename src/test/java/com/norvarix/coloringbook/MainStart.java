package com.norvarix.coloringbook;

import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the launcher activity the way the phone does and lets its splash, enter and delayed
 * messages run; the activities it started are cleared.
 */
public final class MainStart {
    public static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }
}
