// Stand-in for AppMetrica's billing helpers (AppMetrica not served): the update policy, the stored records and the sender.
package io.appmetrica.analytics.billinginterface.internal.library;

import io.appmetrica.analytics.billinginterface.internal.storage.BillingInfoManager;

public interface UtilsProvider {
    UpdatePolicy getUpdatePolicy();

    BillingInfoManager getBillingInfoManager();

    BillingInfoSender getBillingInfoSender();
}
