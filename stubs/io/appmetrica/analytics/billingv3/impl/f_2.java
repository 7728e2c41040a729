// Stand-in for AppMetrica's product-type mapping (AppMetrica not served): a Play billing type string to ProductType.
package io.appmetrica.analytics.billingv3.impl;

import io.appmetrica.analytics.billinginterface.internal.ProductType;

final class f_2 {
    static ProductType a(String type) {
        return "inapp".equals(type) ? ProductType.INAPP : "subs".equals(type) ? ProductType.SUBS : ProductType.UNKNOWN;
    }
}
