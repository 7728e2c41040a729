package androidx.core.view.inputmethod;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import ads.manager.ConsentDismissListener;
import listeners.InitPaintDrawableListener;
import paint.PaintingDialog;

/**
 * Two callbacks under one name; kind says what target is. 22: the consent status is known
 * (MainActivity), so the consent form is shown if one is required; 20: the options sheet's
 * painting has loaded (PaintingDialog).
 */
public final class LoadedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        InitPaintDrawableListener {
    public final Object target;
    public final int kind;

    public LoadedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) target, new ConsentDismissListener());
    }

    /**
     * Kind 20: -1 (no data) tries again while attempts are left, -2 (cleared) is dropped, and a
     * drawn painting replays in the colour order saved with it, as on the finished-picture screen;
     * the replay's colour list is what its video follows.
     */
    @Override
    public void onInit(int code, String msg) {
        PaintingDialog dialog = (PaintingDialog) target;
        if (code == -1) {
            dialog.loadPainting();
        } else if (code != -2 && dialog.paintingView != null) {
            dialog.paintingView.setAllSortColors(dialog.allSortColor);
            dialog.paintingView.autoPlay(false);
        }
    }
}
