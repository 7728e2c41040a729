// Stand-in for AppMetrica's stored purchase records (AppMetrica not served): read by SKU, replaced as a whole, and the first in-app check mark.
package io.appmetrica.analytics.billinginterface.internal.storage;

import java.util.Map;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;

public interface BillingInfoManager {
    BillingInfo get(String sku);

    void update(Map<String, BillingInfo> records);

    boolean isFirstInappCheckOccurred();

    void markFirstInappCheckOccurred();
}
