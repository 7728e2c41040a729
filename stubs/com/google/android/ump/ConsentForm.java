// Stand-in for Google's consent SDK form (user-messaging-platform not served): no form is ever required here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
