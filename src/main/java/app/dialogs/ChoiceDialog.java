/*
 * Two-option dialog: onCreate inflates the choice layout and gives each option row a
 * ChoiceClickListener with index 0 or 1, and dismiss drops both row references.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.norvarix.coloringbook.R;

public final class ChoiceDialog extends Dialog {

    public LinearLayout optionOne;
    public LinearLayout optionTwo;
    public listeners.GiftListener listener;
    public Activity activity;

    public ChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The row fields are nulled after the window closes, so any code that reads optionOne or
     * optionTwo after dismiss sees null.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        optionOne = null;
        optionTwo = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_choice);
        setCancelable(true);

        optionOne = findViewById(R.id.button_1);
        optionTwo = findViewById(R.id.button_2);

        optionOne.setOnClickListener(new ChoiceClickListener(this, 0));
        optionTwo.setOnClickListener(new ChoiceClickListener(this, 1));

    }

}
