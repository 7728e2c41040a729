package ui.style;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Two SDK callbacks the app goes on without: 12, Yandex Mobile Ads has started (AdManager loads
 * its units right after asking); 18, the consent status could not be fetched (MainActivity), so no
 * form is shown.
 */
public final class ConsentFailureListener implements InitializationListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;

    public ConsentFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationCompleted() {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }
}
