/*
 * Feeds a push data message straight into the messaging service while the app looks like a cached
 * background process, then reads the notification it posts under id 888. The first test follows
 * the notification's tap intent back to the main screen and builds it from that intent. The second
 * turns notifications off first and expects nothing to be posted. The third starts the app and
 * waits for the topic subscription to be stored in preferences.
 */
package com.norvarix.coloringbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norvarix.coloringbook.orm.TestStore;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ads.manager.PrefsHelper;
import app.notify.ReminderMessagingService;

/**
 * A push data message reaching the messaging service shows the reminder, whose tap opens the main
 * screen marked src_notify, while the app is in the background; with notifications turned off nothing is posted.
 */
@RunWith(AppTestRunner.class)
public class ReminderTest {

    /**
     * The store and the preference cache are static, so each test clears them for the next.
     */
    @After
    public void tearDown() {
        TestStore.close();
        PrefsHelper.prefsCache.clear();
    }

    private static NotificationManager deliver() {
        Context app = RuntimeEnvironment.getApplication();
        // A single process entry with IMPORTANCE_CACHED makes the app look like it is in the
        // background, which is the case the reminder is shown for.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The intent uses the Firebase messaging action, so the service handles it as an incoming
        // data message. Its time extra is passed as the string "20".
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("time", "20");
        // create then startCommand runs the service's normal start path, here with no flags and
        // start id 1.
        Robolectric.buildService(ReminderMessagingService.class, message).create().startCommand(0, 1);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessageShowsReminderThatOpensMainScreen() {
        Notification notification = shadowOf(deliver()).getNotification(888);
        // The saved intent is the one the pending intent would send when the notification is
        // tapped.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("src_notify", tap.getStringExtra("src"));
        // Building the main screen from the tap intent shows that a src_notify launch starts
        // without error.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
    }

    @Test
    public void nothingIsPostedWhenNotificationsAreDisabled() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        assertNull(shadowOf(deliver()).getNotification(888));
    }

    @Test
    public void startStoresTheTopicSubscription() throws Exception {
        MainActivity main = MainStart.start();
        // This polls up to 100 times with 20 ms sleeps, about two seconds in all, and stops as
        // soon as a value is stored.
        for (int i = 0; i < 100 && PrefsHelper.getStringOr(main, "sp:firebase:sub", "").isEmpty(); i++) {
            Thread.sleep(20);
            // The done subscription's listener is posted to the main looper from the worker thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the stored value is checked, and an empty string means the subscription never
        // finished.
        assertEquals("base", PrefsHelper.getStringOr(main, "sp:firebase:sub", ""));
    }
}
