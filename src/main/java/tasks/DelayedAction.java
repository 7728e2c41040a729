package tasks;

import android.app.Dialog;

/**
 * A dialog's close, posted to run after a short delay: kind 2 the quit dialog once its choice is
 * handled, kind 4 the promotion dialog once its link has opened.
 */
public final class DelayedAction implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Dialog) target).dismiss();
    }
}
