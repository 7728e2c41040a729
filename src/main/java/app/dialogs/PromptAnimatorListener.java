package app.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norvarix.coloringbook.R;

/**
 * Keeps the reward dialog's second option (the doubled reward) hidden while its reward animation
 * plays, and shows it when the animation ends.
 */
public final class PromptAnimatorListener extends AnimatorListenerAdapter {

    public final PromptDialog dialog;

    public PromptAnimatorListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        dialog.findViewById(R.id.close).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.findViewById(R.id.close).setVisibility(View.VISIBLE);
    }
}
