/*
 * Turns a reminder payload into a custom notification unless the app's own process is in the
 * foreground or notifications are disabled. showNotification picks a ReminderSlot into the shared
 * slot field, and notifyIfBackground checks process state and sets notificationManager.
 * createNotification then builds the channel, layout and tap intent, and the notification is
 * posted at once through sendNotification or later from a NotificationImageTarget when an image
 * URL is given. The order matters because later steps read the slot and notificationManager fields
 * set by earlier ones.
 */
package app.notify;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import analytics.Analytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.appevents.ml.g_2;
import com.facebook.RewardedAdListener;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.MainActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReminderNotifier {

    public static final ReminderNotifier INSTANCE;

    /**
     * Time keys from the "time" entry mapped to preset slots: "10" morning, "16" afternoon, "20"
     * night.
     */
    public static final HashMap SLOTS;

    /**
     * Null until notifyIfBackground assigns it; both posting paths read it.
     */
    public NotificationManagerCompat notificationManager;

    public ReminderSlot slot;

    /**
     * Any exception is caught and logged as an "unexpected" event with its message and stack
     * trace, not rethrown.
     */
    public final void showNotification(Context context, Map data) {
        try {
            String dot = "";
            if (data.containsKey("t")) {
                dot = (String) data.get("t");
                // A "t" value becomes both the slot label, always with the afternoon icon, and the
                // notification text.
                slot = new ReminderSlot(dot, R.drawable.notify_afternoon);
                Analytics.logEvent(context, "notify_arrive", dot);
            } else {
                // Without "t", the "time" key defaults to "16" and an unknown one such as "12"
                // gets an unlabeled afternoon slot; the text stays empty.
                String time = data.containsKey("time") ?
                        (String) data.get("time")
                        : "16";
                boolean containsKey = SLOTS.containsKey(time);
                if (!containsKey) {
                    slot = new ReminderSlot("", R.drawable.notify_afternoon);
                }else {
                    slot = (ReminderSlot) SLOTS.get(time);
                }
                Analytics.logEvent(context, "notify_arrive", slot.text);
            }
            notifyIfBackground(context, dot, data);
        } catch (Exception ex) {
            ex.printStackTrace();
            Analytics.logEvent(context, "unexpected", ex.getMessage() + ":" + Analytics.stackTraceOf(ex));
        }
    }

    public final void createNotification(Context context, String text, final Map data) {
        // The returned ReminderChannel supplies id, name, importance, description, vibration and
        // priority; text is passed for both arguments.
        ReminderChannel channelConfig = g_2.reminderChannel(text, text);
        String channelId = channelConfig.channelId;
        NotificationChannel channel = new NotificationChannel(channelId, channelConfig.channelName, channelConfig.importance);
        channel.setDescription(channelConfig.channelDescription);
        channel.enableVibration(channelConfig.vibration);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        NotificationStore.sharedBuilder = builder;
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("src", "src_notify");
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity; NEW_TASK allows the launch from
        // a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                .setPriority(channelConfig.priority)
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE);

        final ReminderSlot slot = this.slot;
        String packageName = context.getPackageName();
        RemoteViews views = new RemoteViews(packageName, R.layout.notification_reminder);
        // Empty text keeps the layout's default; otherwise text is parsed as compact-mode HTML.
        if (!"".equals(text)) {
            views.setTextViewText(R.id.notification_text, Html.fromHtml(text,Html.FROM_HTML_MODE_COMPACT));
        }

        if (slot != null) {
            int color = Color.parseColor("#333333");
            views.setTextColor(R.id.notification_text,color);
            views.setImageViewResource(R.id.notification_large_icon, slot.iconRes);
        }

        if (!data.containsKey("u") || "".equals(data.get("u"))) {
            sendNotification(context, builder,this.slot,intent,views);
        }else {
            // Load the image from "u" as a bitmap; the target posts the notification
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load((String) data.get("u"));
            // The target's "dot" extra gets text, while sendNotification uses slot.text; these
            // agree for "t" payloads but differ for time-keyed ones, e.g. empty versus
            // "afternoon".
            request.into(new NotificationImageTarget(this,views,data,intent,text,context,builder));
        }
    }


    public final void notifyIfBackground(Context context, String text,Map data) {
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // One foreground process with the app's package name is enough to skip posting and log the
        // hour; a null list skips the check.
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = ((ActivityManager) systemService).getRunningAppProcesses();
        if (appProcessInfoList != null) {
            for(ActivityManager.RunningAppProcessInfo processInfo:appProcessInfoList){
                boolean equals = processInfo.processName.equals(context.getPackageName())
                                && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                if (equals){
                    Analytics.logEvent(context, "notify_app_foreground", "" +Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                    return;
                }
            }
        }

        notificationManager = NotificationManagerCompat.from(context);
        if (!notificationManager.areNotificationsEnabled()) {
            Analytics.logEvent(context,"notify_disable");
            return ;
        }

        try {
            createNotification(context,text,data);
            // Logged once createNotification returns, even if an image load has yet to post;
            // exceptions are only printed.
            Analytics.logEvent(context,"notify_show");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void sendNotification(Context context, NotificationCompat.Builder builder, ReminderSlot slot, Intent intent, RemoteViews views) {

        // slot must be non-null here, since its text is read for the "dot" extra.
        intent.putExtra("dot", slot.text);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1111, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContent(views);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Same flags, id 888 and request code 1111 as the image path, so each post replaces the
        // last notification and updates one PendingIntent's extras.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(888, notification);

        if (RewardedAdListener.notificationStats == null) {
            RewardedAdListener.notificationStats = new RewardedAdListener(context);
        }
        RewardedAdListener.notificationStats.recordNotification(2);
    }

    static {
        ReminderNotifier it = new ReminderNotifier();
        // Default unlabeled afternoon slot, in place before any payload sets one.
        it.slot = new ReminderSlot("", R.drawable.notify_afternoon);

        INSTANCE = it;
        SLOTS = new HashMap();
        SLOTS.put("10", new ReminderSlot("morning", R.drawable.notify_morning));
        SLOTS.put("16", new ReminderSlot("afternoon", R.drawable.notify_afternoon));
        SLOTS.put("20", new ReminderSlot("night", R.drawable.notify_night));

    }
}
