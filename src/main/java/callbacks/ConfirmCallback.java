package callbacks;

import androidx.fragment.app.FragmentActivity;

import com.norvarix.coloringbook.fragment.PayCallback;

import ads.callbacks.ShareManager;
import app.view.ViewCallback;

/**
 * Shares the app from the library banner: the app picked in the share picker gets the app's
 * text ("com.others" leaves the choice to the system).
 */
public final class ConfirmCallback implements ViewCallback {

    public final FragmentActivity activity;
    public final PayCallback payCallback;
    public final int kind;

    public ConfirmCallback(FragmentActivity activity, PayCallback payCallback, int kind) {
        this.activity = activity;
        this.payCallback = payCallback;
        this.kind = kind;
    }

    @Override
    public void onPackageToggled(String packageName, boolean video) {
        ShareManager.shareText(activity, "com.others".equals(packageName) ? null : packageName);
    }
}
