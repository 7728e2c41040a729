/*
 * Two-option premium request dialog. onCreate inflates the layout and binds each option through a
 * TouchHandler to a ShadingSwatchClickListener with index 0 or 1. dismiss clears both option
 * references. parent and activity are public fields that this class never assigns.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.RewardAdCallback;

import touch.TouchHandler;

public final class OptionsDialog extends Dialog implements View.OnClickListener {

    public RewardAdCallback parent;
    public Activity activity;

    public boolean isShown;

    public LinearLayout optionOne;
    public LinearLayout optionTwo;

    public OptionsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_premium_request);

        setCancelable(true);

        optionOne = findViewById(R.id.button_1);
        optionTwo = findViewById(R.id.button_2);

        // Clicks go through TouchHandler with index 0 or 1 per option, not through this class's
        // onClick.
        new TouchHandler().bind(optionOne, new ShadingSwatchClickListener(this, 0));
        new TouchHandler().bind(optionTwo, new ShadingSwatchClickListener(this, 1));

    }

    @Override
    public final void dismiss() {
        // After dismissal both option fields read null, so code reached after dismiss must not use
        // them.
        super.dismiss();
        optionOne = null;
        optionTwo = null;
    }


    @Override
    public final void onClick(View v) {

    }


}
