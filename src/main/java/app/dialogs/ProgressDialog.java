package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.norvarix.coloringbook.R;

/**
 * A spinner shown over the screen while a picture is saved or a purchase is prepared.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.dialog_plain);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
