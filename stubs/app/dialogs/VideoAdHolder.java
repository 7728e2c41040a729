// Stand-in for the video-ad step of a screen (unreached CallbackHub kind 7): its activity and what follows the ad.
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
