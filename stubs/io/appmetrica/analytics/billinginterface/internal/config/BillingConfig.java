// Stand-in for AppMetrica's billing config (AppMetrica not served): only handed to the update policy.
package io.appmetrica.analytics.billinginterface.internal.config;

public class BillingConfig {
}
