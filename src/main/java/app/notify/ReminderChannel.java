/*
 * Fixed channel settings: importance, priority and vibration are constants shared by every
 * instance.
 */
package app.notify;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * The reminder notification's channel settings. g_2.reminderChannel keeps one instance for the
 * process.
 */
public class ReminderChannel {
    public static ReminderChannel instance;

    public final String channelId;
    public final String channelName;
    public final String channelDescription;
    public final int importance = NotificationManager.IMPORTANCE_DEFAULT;
    public final int priority = NotificationCompat.PRIORITY_DEFAULT;
    public final boolean vibration = true;

    /**
     * Only the id and name vary per instance, and the description always repeats the name.
     */
    public ReminderChannel(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelDescription = channelName;
    }
}
