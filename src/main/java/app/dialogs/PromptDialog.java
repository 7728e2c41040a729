/*
 * Dialog with two layouts, chosen by the mode passed in. Mode 0 shows a full-width error prompt
 * whose button goes through a TouchHandler to a CallbackHub. Any other mode shows a full-screen
 * reward prompt with a Lottie animation, an OK button and a close control, both handled by
 * PromptClickListener. dismissWithResult closes the dialog and, when gameHost is set, forwards the
 * result and flag to GameActivity.dispatchProgressReward.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.GameEventCallback;
import com.norvarix.coloringbook.R;

import touch.TouchHandler;

public final class PromptDialog extends Dialog {
    public Object gameHost;
    public final int mode;
    public final Activity activity;

    public static final int DEFAULT = 0;

    /**
     * where selects the layout in onCreate, and only 0 gets the error prompt.
     */
    public PromptDialog(Activity activity, int where) {
        super(activity, R.style.dialog_plain);
        mode = where;
        this.activity = activity;
    }

    /**
     * Dismisses first, then casts gameHost to GameEventCallback to reach its activity. The cast
     * succeeds only when gameHost holds that type.
     */
    public final void dismissWithResult(int result, boolean flag) {
        dismiss();
        if (gameHost != null)
            GameActivity.dispatchProgressReward(((GameEventCallback) gameHost).activity, result, flag);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        switch (mode) {
            case DEFAULT:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dlg_layout_prompt_err);
                setCancelable(true);

                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // Sets the width to the default display's full pixel width.
                attributes.width = (((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).getWidth();
                getWindow().setAttributes(attributes);

                gameHost = findViewById(R.id.prompt_err_button);
                new TouchHandler().bind(((Button) (gameHost)), new app.ui.CallbackHub(this, 6));
                break;
            default:
                super.onCreate(savedInstanceState);
                setContentView(R.layout.dialog_splash);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                // A background alpha of 80 out of 255 keeps the backdrop mostly transparent.
                findViewById(R.id.dialog_root).getBackground().setAlpha(80);

                TextView textView = findViewById(R.id.button_ok);
                textView.setText(R.string.prompt_watch_video);
                // OK takes the interstitial path (index 0) and the close control takes the
                // rewarded-ad path (index 1) in PromptClickListener.
                textView.setOnClickListener(new PromptClickListener(this, 0));

                ((TextView) findViewById(R.id.reward_number)).setText(R.string.prompt_reward_number);

                View close = findViewById(R.id.close);
                LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.lottie_view);
                animationView.addAnimatorListener(new PromptAnimatorListener(this));
                animationView.playAnimation();
                close.setOnClickListener(new PromptClickListener(this, 1));
                break;
        }

    }

}
