// Stand-in for AppMetrica's billing update policy (AppMetrica not served): picks the records whose details are to be fetched again.
package io.appmetrica.analytics.billinginterface.internal.library;

import java.util.Map;

import io.appmetrica.analytics.billinginterface.internal.BillingInfo;
import io.appmetrica.analytics.billinginterface.internal.config.BillingConfig;
import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;

public interface UpdatePolicy {
    Map<String, BillingInfo> getBillingInfoToUpdate(BillingConfig config, Map<String, BillingInfo> history, BillingInfoManager stored);
}
