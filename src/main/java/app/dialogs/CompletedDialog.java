/*
 * Non-cancellable completion dialog that hands off to CompletedActivity. onCreate inflates the
 * animation layout and sends message 2 to its MainThreadHandler after 100 ms, inside a finally
 * block so it runs even if setCancelable throws. openCompletedActivity sends message 1 after 200
 * ms and starts CompletedActivity for request code 1, passing the item id, category and flag as
 * extras.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.internal.MainThreadHandler;
import com.norvarix.coloringbook.CompletedActivity;
import com.norvarix.coloringbook.R;

public final class CompletedDialog extends Dialog {
    public final Activity activity;
    public final String itemId;
    public final String category;
    public final String flag;
    public final MainThreadHandler handler = new MainThreadHandler(this, 8);

    public CompletedDialog(Activity activity, String itemId, String category, String flag) {
        super(activity, R.style.dialog_plain);
        this.activity = activity;
        this.category = category;
        this.itemId = itemId;
        this.flag = flag;
    }

    public final void openCompletedActivity() {
        Activity activity = this.activity;
        try {
            handler.sendEmptyMessageDelayed(1, 200L);
            final Intent intent = new Intent(activity, CompletedActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("K_CATEGORY", category);
            intent.putExtra("g_flag", flag);
            // Failures are only printed, so if the launch fails the dialog stays up and message 1
            // is already queued.
            activity.startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Handler handler = this.handler;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_completed_anime);
        try {
            setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            handler.sendEmptyMessageDelayed(2, 100L);
        }
    }
}
