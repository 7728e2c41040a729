/*
 * Completes a reminder notification after its image load succeeds: the bitmap becomes the large
 * icon in the RemoteViews, an optional "c" color tints the text, and the notification is built and
 * posted with a tap intent. ReminderNotifier.createNotification hands over its prepared views,
 * builder and intent, and the notifier's notificationManager must already be set. On a cleared
 * load the notification still goes out through sendNotification, without the bitmap.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.facebook.RewardedAdListener;
import com.norvarix.coloringbook.R;

import java.util.Map;

import target.ImageTarget;

public final class NotificationImageTarget extends ImageTarget {
    public final ReminderNotifier notifier;

    public final RemoteViews views;

    public final Map data;

    public final Intent intent;

    public final String dot;

    public final Context context;

    public final NotificationCompat.Builder builder;

    public NotificationImageTarget(ReminderNotifier notifier, RemoteViews views, Map data, Intent intent, String dot, Context context, NotificationCompat.Builder builder) {
        this.notifier = notifier;
        this.views = views;
        this.data = data;
        this.intent = intent;
        this.dot = dot;
        this.context = context;
        this.builder = builder;
    }

    @Override
    public final void onResourceReady(Object resourceObject) {
        Bitmap resource = (Bitmap) resourceObject;
        views.setImageViewBitmap(R.id.notification_large_icon, resource);
        // Optional text color from the "c" entry, with or without a leading '#'
        if (data.containsKey("c") && !"".equals(data.get("c"))) {
            String color = (String) data.get("c");
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            // Example: "ff8800" is prefixed to "#ff8800" before parsing; a value parseColor cannot
            // read throws IllegalArgumentException out of this callback.
            int color0 = Color.parseColor(color);
            views.setTextColor(R.id.notification_text, color0);
        }
        intent.putExtra("dot", dot);
        // Request code 1111 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so the newest "dot" value wins.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1111, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder
                .setContent(views)
                .setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // Assignment replaces all builder-set flags with auto-cancel alone, so a tap dismisses the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        NotificationManagerCompat notificationManager = notifier.notificationManager;
        // Fixed id 888: each reminder replaces the one still showing.
        notificationManager.notify(888, notification);

        if (RewardedAdListener.notificationStats == null) {
            RewardedAdListener.notificationStats = new RewardedAdListener(context);
        }
        RewardedAdListener.notificationStats.recordNotification(2);
    }

    @Override
    public final void onLoadCleared(Drawable ignoredDrawable) {
        notifier.sendNotification(context,builder,notifier.slot,intent,views);
    }
}
