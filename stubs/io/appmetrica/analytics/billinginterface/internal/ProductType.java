// Stand-in for AppMetrica's billing product type (AppMetrica not served): an in-app product or a subscription.
package io.appmetrica.analytics.billinginterface.internal;

public enum ProductType {
    INAPP, SUBS, UNKNOWN
}
