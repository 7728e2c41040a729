package shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.adapter.ShopAdapter;
import com.norvarix.coloringbook.item.ShopItemPack;

import java.io.IOException;
import java.util.List;

import app.billing.BillingCallback;
import app.exit.ExitListener;
import app.ui.CallbackHub;
import touch.TouchHandler;

/**
 * The shop dialog: the shop's rows with their buy buttons (ShopAdapter) and a close button, which
 * tells listener result 0 (CallbackHub kind 1). The store's answers go on to the listener where it
 * takes them (the library's PayCallback: toasts, receive dialog), and a purchase the store
 * confirmed tells listener result 1 with its sku.
 */
public final class ExitDialog extends Dialog implements BillingCallback {
    public ExitListener listener;
    private final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** The shop's rows as bundled in res/raw/shop_items.json. */
    public static ShopItemPack loadItems(Context context) {
        try {
            return JSON.parseObject(context.getResources().openRawResource(R.raw.shop_items), ShopItemPack.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ShopItemPack items = loadItems(activity);
        // Rows the store has given no price for stay unbound.
        RecyclerView list = findViewById(R.id.shop_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ShopAdapter(activity, items, this));
        new TouchHandler().bind(findViewById(R.id.shop_close), new CallbackHub(this, 1));
    }

    /** The listener as the store's answers' receiver, or null when it takes none. */
    private BillingCallback callback() {
        return listener instanceof BillingCallback ? (BillingCallback) listener : null;
    }

    @Override
    public void onError(String errorMessage) {
        BillingCallback callback = callback();
        if (callback != null) {
            callback.onError(errorMessage);
        }
    }

    @Override
    public void onFlowLaunched(int result) {
        BillingCallback callback = callback();
        if (callback != null) {
            callback.onFlowLaunched(result);
        }
    }

    @Override
    public void onPurchaseAcknowledged(int result, String sku) {
        BillingCallback callback = callback();
        if (callback != null) {
            callback.onPurchaseAcknowledged(result, sku);
        }
        if (result == 0 && listener != null) {
            listener.onReceived(1, sku);
        }
    }

    @Override
    public void onPurchasesUpdated(int result) {
        BillingCallback callback = callback();
        if (callback != null) {
            callback.onPurchasesUpdated(result);
        }
    }

    @Override
    public void onSkuDetailsLoaded(List list) {
        BillingCallback callback = callback();
        if (callback != null) {
            callback.onSkuDetailsLoaded(list);
        }
    }
}
