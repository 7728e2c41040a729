// Stand-in for AppMetrica's product report (AppMetrica not served): what is sent for one purchased SKU.
package io.appmetrica.analytics.billinginterface.internal;

public class ProductInfo {
    public final ProductType type;
    public final String sku;
    public final int quantity;
    public final long priceMicros;
    public final String priceCurrency;
    public final long introductoryPriceMicros;
    public final Period introductoryPricePeriod;
    public final int introductoryPriceCycles;
    public final Period subscriptionPeriod;
    public final String signature;
    public final String purchaseToken;
    public final long purchaseTime;
    public final boolean autoRenewing;
    public final String purchaseOriginalJson;

    public ProductInfo(ProductType type, String sku, int quantity, long priceMicros, String priceCurrency,
            long introductoryPriceMicros, Period introductoryPricePeriod, int introductoryPriceCycles,
            Period subscriptionPeriod, String signature, String purchaseToken, long purchaseTime,
            boolean autoRenewing, String purchaseOriginalJson) {
        this.type = type;
        this.sku = sku;
        this.quantity = quantity;
        this.priceMicros = priceMicros;
        this.priceCurrency = priceCurrency;
        this.introductoryPriceMicros = introductoryPriceMicros;
        this.introductoryPricePeriod = introductoryPricePeriod;
        this.introductoryPriceCycles = introductoryPriceCycles;
        this.subscriptionPeriod = subscriptionPeriod;
        this.signature = signature;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.autoRenewing = autoRenewing;
        this.purchaseOriginalJson = purchaseOriginalJson;
    }
}
