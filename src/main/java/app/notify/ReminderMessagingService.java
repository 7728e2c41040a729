package app.notify;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives the push data messages of the "base" topic and hands them to ReminderNotifier, which
 * shows the reminder while the app is in the background.
 */
public class ReminderMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        ReminderNotifier.INSTANCE.showNotification(this, message.getData());
    }
}
