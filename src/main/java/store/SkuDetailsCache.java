package store;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's answer for the shop's skus (price and the flow parameters), kept for the shop rows.
 */
public final class SkuDetailsCache {
    private static SkuDetailsCache instance;

    public List skuDetailsList = new ArrayList();

    public static SkuDetailsCache getInstance() {
        if (instance == null) {
            instance = new SkuDetailsCache();
        }
        return instance;
    }

    /** The details of sku in list, or null when the store did not answer for it. */
    public SkuDetails getSkuDetail(String sku, List list) {
        for (Object o : list) {
            SkuDetails details = (SkuDetails) o;
            if (details.getSku().equals(sku)) {
                return details;
            }
        }
        return null;
    }
}
