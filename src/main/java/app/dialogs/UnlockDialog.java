package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.orm.UserAssetsBox;

import ads.manager.PrefsHelper;

/**
 * Offers to unlock a video picture with one video token. Accepting spends the token, records the
 * picture in "sp:watch:video" (the list of unlocked pictures) and opens it for painting.
 */
public class UnlockDialog extends AlertDialog {

    public UnlockDialog(Activity activity, String flag, String itemId) {
        super(activity);
        setMessage("Unlock this picture with 1 video token?");
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (dialog, which) -> dismiss());
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> {
            UserAssetsBox.updateDiamond(-1);
            String watched = PrefsHelper.getString(activity, "sp:watch:video");
            PrefsHelper.putString(activity, "sp:watch:video", (watched == null ? "" : watched) + "|" + itemId);
            Intent intent = new Intent(activity, GameActivity.class);
            intent.putExtra("src", "src_normal");
            intent.putExtra("g_flag", flag);
            intent.putExtra("itemId", itemId);
            activity.startActivityForResult(intent, 1111);
            dismiss();
        });
    }
}
