// Stand-in for the ad SDK's video ad holder (closed mediation SDK, not served): its controller goes on once the ad closed.
package app.dialogs;

import android.app.Activity;

public class VideoAdHolder {
    public Controller controller;

    public static class Controller {
        public Activity activity;

        public void proceed(boolean shown) {
        }
    }
}
