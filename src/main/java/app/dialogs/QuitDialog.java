/*
 * Quit confirmation dialog. onCreate binds its two buttons through TouchHandler to ExitCallback
 * with index 0, which leaves the game screen, and index 1, which cancels. The caller sets
 * gameScreen and ExitCallback reads it, and dismiss clears it along with both buttons.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norvarix.coloringbook.GameAdCallback;
import com.norvarix.coloringbook.R;

import touch.TouchHandler;

public final class QuitDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public GameAdCallback gameScreen;
    public Button firstButton;
    public Button secondButton;

    public QuitDialog(Activity activity) {
        super(activity, R.style.dialog_plain);
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        // The fields are cleared after the window closes, so an ExitCallback action that runs
        // after dismiss finds gameScreen null and skips the steps that need it.
        super.dismiss();
        firstButton = null;
        secondButton = null;
        gameScreen = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quit_dialog);
        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);

        new TouchHandler().bind(firstButton, new ExitCallback(this, 0));
        new TouchHandler().bind(secondButton, new ExitCallback(this, 1));
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }
}
