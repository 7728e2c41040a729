package app.dialogs;

import android.view.View;

/**
 * The two options of the unlock choice: 0 asks the listener to unlock the picture with an ad
 * (result 1), 1 declines. Both close the dialog.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final ChoiceDialog dialog;
    public final int option;

    public ChoiceClickListener(ChoiceDialog dialog, int option) {
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        if (option == 0 && dialog.listener != null) {
            dialog.listener.checkDailyGift(1);
        }
        dialog.dismiss();
    }
}
