// Stand-in for the Firebase app object (FirebaseApp; firebase-common 20.4.2 is served, but without the google-services options this app has no FirebaseApp to give): one app per process, on by default.
package core;

import android.content.Context;

public class AppState {
    private static AppState instance;

    public final Context context;

    private AppState(Context context) {
        this.context = context;
    }

    public static AppState initialize(Context context) {
        if (instance == null) {
            instance = new AppState(context.getApplicationContext());
        }
        return instance;
    }

    public void checkActive() {
    }

    /** Data collection, and so messaging auto-init, is on unless the app says otherwise. */
    public boolean isEnabledByDefault() {
        return true;
    }
}
