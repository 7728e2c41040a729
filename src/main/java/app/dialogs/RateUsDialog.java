package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.norvarix.coloringbook.R;

import ads.manager.PrefsHelper;

/**
 * Asks the user to rate the app. Rating opens the app's store page and stores "p_is_rated_us", so
 * the main screen does not ask again; "later" only closes the dialog.
 */
public class RateUsDialog extends AlertDialog {

    public RateUsDialog(Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.rate_us_title));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.rate_us_now), (dialog, which) -> {
            PrefsHelper.putBoolean(activity, "p_is_rated_us", true);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.rate_us_later), (dialog, which) -> dismiss());
    }
}
