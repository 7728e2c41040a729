/*
 * Common base for dialogs that use the plain dialog style and keep the constructor's Context in a
 * public field that subclasses read.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.norvarix.coloringbook.R;

public abstract class BaseDialog extends Dialog {

    public final Context context;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_plain);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
