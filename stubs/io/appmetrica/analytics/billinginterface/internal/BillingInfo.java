// Stand-in for AppMetrica's record of one purchase (AppMetrica not served): its product, token, time and when it was last sent.
package io.appmetrica.analytics.billinginterface.internal;

public class BillingInfo {
    public final ProductType type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    public long sendTime;

    public BillingInfo(ProductType type, String sku, String purchaseToken, long purchaseTime, long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }
}
