/*
 * Keeps in one static field the builder createNotification last made.
 */
package app.notify;

import androidx.core.app.NotificationCompat;

public abstract class NotificationStore {
    public static NotificationCompat.Builder sharedBuilder;
}
