// Stand-in for AppMetrica's billing report sender (AppMetrica not served): takes the product reports.
package io.appmetrica.analytics.billinginterface.internal.library;

import java.util.List;

public interface BillingInfoSender {
    void sendInfo(List productInfos);
}
