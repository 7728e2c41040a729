/*
 * Action given to TouchHandler for QuitDialog's two buttons. For index 0 with a game screen set,
 * it adds 6 to UIRefreshContainer and exits the gameplay UI, then posts DelayedAction 2 after 100
 * ms. Any other index posts the same delayed action first, then logs "exit_cancel" if a game
 * screen is set.
 */
package app.dialogs;

import android.os.Handler;

import com.norvarix.coloringbook.item.UIRefreshContainer;

import analytics.Analytics;

public final class ExitCallback implements touch.AdLoadCallback {
    public final QuitDialog dialog;
    public final int index;

    public ExitCallback(QuitDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onAction() {
        int i = this.index;
        QuitDialog dialog = this.dialog;
        switch (i) {
            case 0:
                com.norvarix.coloringbook.GameAdCallback gameScreen = dialog.gameScreen;
                // QuitDialog.dismiss clears gameScreen, so each branch checks it for null before
                // use.
                if (gameScreen != null) {
                    UIRefreshContainer.get().addUI(6);
                    gameScreen.activity.exitGamePlayUI();
                }
                new Handler().postDelayed(new tasks.DelayedAction(dialog, 2), 100);

                return;
            default:
                new Handler().postDelayed(new tasks.DelayedAction(dialog, 2), 100);

                com.norvarix.coloringbook.GameAdCallback gameScreen2 = dialog.gameScreen;
                if (gameScreen2 != null) {
                    Analytics.logEvent(gameScreen2.activity.getApplicationContext(), "exit_cancel");
                }
                return;
        }
    }
}
