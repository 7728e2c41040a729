/*
 * Handles the consent form closing; with a FormError it formats the code and message as "code:
 * message", and with null it does nothing.
 */
package ads.manager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            String.format("%s: %s", new Object[]{Integer
                    .valueOf(formError.getErrorCode()), formError.getMessage()});
        }
    }
}
