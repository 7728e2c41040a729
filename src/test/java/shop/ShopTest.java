/*
 * Opens the shop dialog from its three entries and checks which rows it shows, then buys with no
 * store and with a store the test plays. PaidStore takes BillingManager's place as its
 * billingClient. deliver hands a purchase straight to BillingManager's update listener, as a store
 * would report it. The checks then read the wallet from UserAssetsBox, VIP and ad state from
 * Analytics, and the last toast and dialog. BillingManager's singleton, the price cache and the
 * store are all static, so tearDown resets them for the next test.
 */
package shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.adcolony.sdk.g_2;
import com.alibaba.fastjson.JSON;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.MainActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.fragment.LibFragment;
import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.ShopItem;
import com.norvarix.coloringbook.orm.TestStore;
import com.norvarix.coloringbook.orm.UserAssets;
import com.norvarix.coloringbook.orm.UserAssetsBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.manager.AdManager;
import analytics.Analytics;
import app.billing.BillingManager;
import app.dialogs.MainHandler;
import app.dialogs.OptionsDialog;
import store.SkuDetailsCache;

/**
 * The shop from the app's entries, a buy with no store, and purchases the test itself delivers
 * (the test plays the store: prices, the purchase, its acknowledgement or consumption).
 */
@RunWith(AppTestRunner.class)
public class ShopTest {

    /**
     * Response code 0 is the billing library's OK, used for every reply PaidStore and deliver
     * give.
     */
    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();

    @After
    public void tearDown() {
        // Dropping the singleton makes the next test build a fresh BillingManager instead of
        // reusing this test's client and listener.
        BillingManager.instance = null;
        // Clears the prices one test put in the cache, which would otherwise give the next test's
        // shop rows a price.
        SkuDetailsCache.getInstance().skuDetailsList = new ArrayList();
        TestStore.close();
    }

    private static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start screen first shows a splash. The loop waits up to 40 steps of 500 ms for the
        // shop entry to exist, and returns even if it never appears.
        for (int i = 0; i < 40 && activity.findViewById(R.id.shop_main_layer) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return activity;
    }

    /** Clicks an entry and returns the shop's list, laid out. */
    private static RecyclerView openShop(Activity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shopList();
    }

    /** The game's entry: with no hint left, the hint button's exchange dialog offers the shop. */
    private static RecyclerView openGameShop(GameActivity game) {
        // Pushes the hint count to 0 (it cannot go lower), which makes the hint button open the
        // exchange dialog instead of using a hint.
        UserAssetsBox.updateHint(-100);
        press(game.findViewById(R.id.fl_find_mask));
        // The dialog's second option leads to the shop.
        press(((OptionsDialog) ShadowDialog.getLatestDialog()).optionTwo);
        return shopList();
    }

    private static RecyclerView shopList() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each entry must leave a showing ExitDialog as the latest dialog; otherwise the rows read
        // below would belong to some other dialog.
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.shop_list);
        // The dialog is not laid out in the test, so the list is sized by hand to 1080 by 6000.
        // That is tall enough for all six rows to get child views, which getChildAt relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void press(View button) {
        // Sends a down and then an up event at (0, 0) rather than calling performClick, so a
        // handler that reacts to touch events sees the press.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The store reports a new, unacknowledged purchase of sku to the app's listener. */
    private static void deliver(String sku) throws Exception {
        // The order id and token are built from the sku, so "vip" gives token "t-vip", which the
        // last test finds in the store's acknowledged list. "acknowledged":false marks the
        // purchase as one the app still has to handle.
        Purchase purchase = new Purchase("{\"orderId\":\"o-" + sku + "\",\"productId\":\"" + sku
                + "\",\"purchaseState\":0,\"purchaseToken\":\"t-" + sku + "\",\"acknowledged\":false}", "sig");
        BillingManager.getInstance().updateListener.onPurchasesUpdated(OK, Collections.singletonList(purchase));
        // Idling lets whatever the listener posted to the main thread run before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void assertWallet(int hint, int bucket, int diamond) {
        UserAssets assets = UserAssetsBox.getUserAssets();
        // The three amounts are compared as one string, so a failure shows the whole wallet at
        // once.
        assertEquals(hint + "/" + bucket + "/" + diamond,
                assets.getHint() + "/" + assets.getBucket() + "/" + assets.getDiamond());
    }

    @Test
    public void shopOpensWithItsRowsFromTheLibraryMyWorksAndTheGame() {
        MainActivity main = startMain();
        RecyclerView list = openShop(main, R.id.shop_main_layer);
        // The same six rows are expected from each entry: the library's, my works' and the game's.
        assertEquals(6, list.getAdapter().getItemCount());
        // VIP, starter pack, then the hint/bucket and video-token packs; only the first of each
        // pair has a title, and no store has given a price, so no row is bound to a buy.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        // Children can be indexed by position only because shopList laid out every row.
        View hints = list.getChildAt(2);
        assertEquals("Hints & Buckets", text(hints, R.id.dialog_shop_item_others_title));
        assertEquals(string(R.string.dialog_shop_bucketDes), text(hints, R.id.dialog_shop_item_others_desc));
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.dialog_shop_item_others_title).getVisibility());
        assertEquals(string(R.string.dialog_shop_hintDes), text(list.getChildAt(4), R.id.dialog_shop_item_others_desc));
        assertEquals(View.GONE, hints.findViewById(R.id.dialog_shop_item_assets0).getVisibility());

        // This entry leaves the shop dialog from the first click open; shopList reads the latest
        // dialog, which is the new one.
        assertEquals(6, openShop(main, R.id.shop_entry_btn).getAdapter().getItemCount());

        Intent intent = new Intent(main, GameActivity.class).putExtra("itemId", "c4ca41");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        assertEquals(6, openGameShop(game).getAdapter().getItemCount());
    }

    @Test
    public void withNoStoreABuyEndsUnpaidWithTheErrorToast() throws Exception {
        MainActivity main = startMain();
        LibFragment lib = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LibFragment) {
                lib = (LibFragment) f;
            }
        }
        // Two type-5 banners that name shop skus. Index 0 buys the starter pack and index 1 the
        // VIP.
        BannerData.Instance().init(JSON.parseObject("{\"datas\":[{\"banner\":\"b.jpg\",\"type\":5,"
                + "\"itemId\":\"starter_pack\"},{\"banner\":\"b.jpg\",\"type\":5,\"itemId\":\"vip\"}]}", BannerData.class));
        // Without a store client the buy cannot start, so the error toast is the result.
        lib.doBannerClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.toast_purchase_error), ShadowToast.getTextOfLatestToast());

        // A purchase reported anyway is not granted: no store acknowledges it.
        deliver("vip");
        assertEquals(string(R.string.toast_purchase_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(Analytics.isVip(main));
        // "Already owned" restores the sku being bought, and only "vip" makes a VIP.
        BillingResult owned = BillingResult.newBuilder().setResponseCode(7).build();
        // The sku being bought is still the starter pack, so this restore makes neither VIP nor
        // ad-free.
        BillingManager.getInstance().updateListener.onPurchasesUpdated(owned, null);
        assertFalse(Analytics.isVip(main));
        assertFalse(Analytics.isAdsRemoved(main));
        lib.doBannerClick(1);
        // Now the sku being bought is "vip", so the same reply grants VIP, removes ads and shows
        // the success toast.
        BillingManager.getInstance().updateListener.onPurchasesUpdated(owned, null);
        assertTrue(Analytics.isVip(main));
        assertTrue(Analytics.isAdsRemoved(main));
        assertEquals(string(R.string.toast_purchase_success), ShadowToast.getTextOfLatestToast());
    }

    /** A fresh start has the splash ad and the long splash; once VIP is bought, neither. */
    @Test
    public void theStartReadsVipFromThePurchaseOnly() {
        // ts starts at 0 so that a start which sets it shows up as a change.
        AdManager.ts = 0;
        MainActivity main = startMain();
        assertFalse(Analytics.isVip(main));
        assertTrue(AdManager.ts != 0);
        // Before any purchase the splash progress runs for 15000 ms.
        assertEquals(15000, ((ProgressBar) main.findViewById(R.id.progressMSLoading)).getMax());

        g_2.a().b(main, "vip");
        // Reset again, so the second start's value shows only what that start did.
        AdManager.ts = 0;
        MainActivity again = startMain();
        assertEquals(0, AdManager.ts);
        // After the call above, the second start leaves ts at 0 and the splash max drops to 3000
        // ms.
        assertEquals(3000, ((ProgressBar) again.findViewById(R.id.progressMSLoading)).getMax());
    }

    @Test
    public void deliveredPurchasesGrantExactlyWhatTheyBought() throws Exception {
        MainActivity main = startMain();
        PaidStore store = new PaidStore();
        // From here on, billing calls go to the test's store, which records them.
        BillingManager.getInstance().billingClient = store;
        List<SkuDetails> prices = new ArrayList<>();
        // Each shop item's sku gets a $1.99 price in the cache before the shop opens, so every row
        // is bound to a buy.
        for (ShopItem item : ExitDialog.loadItems(main).getItems()) {
            prices.add(new SkuDetails("{\"productId\":\"" + item.getSku()
                    + "\",\"type\":\"inapp\",\"price\":\"$1.99\",\"title\":\"t\"}"));
        }
        SkuDetailsCache.getInstance().skuDetailsList = prices;
        RecyclerView list = openShop(main, R.id.shop_main_layer);
        assertEquals("$1.99", text(list.getChildAt(0), R.id.btnBuy));
        assertFalse(Analytics.isVip(main));
        assertFalse(Analytics.isAdsRemoved(main));
        assertWallet(UserAssets.DEFAULT_HINT, UserAssets.DEFAULT_BUCKET, UserAssets.DEFAULT_DIAMOND);

        // The starter pack sets the wallet to its contents; the other packs add theirs.
        press(list.getChildAt(1).findViewById(R.id.btnBuy));
        deliver("starter_pack");
        // The starter pack sets the wallet to 10/5/5 instead of adding to the defaults.
        assertWallet(10, 5, 5);
        assertFalse(Analytics.isVip(main));
        assertFalse(Analytics.isAdsRemoved(main));
        list.getChildAt(4).findViewById(R.id.dialog_shop_item_assets_buy0).performClick();
        deliver("video_tokens");
        // The video tokens add 10 diamonds: 5 + 10 = 15, with hints and buckets unchanged.
        assertWallet(10, 5, 15);

        // Bought in the game, the pack shows at once on the game's hint and bucket buttons.
        Intent intent = new Intent(main, GameActivity.class).putExtra("itemId", "c4ca41");
        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        RecyclerView gameShop = openGameShop(game);
        gameShop.getChildAt(3).findViewById(R.id.dialog_shop_item_assets_buy0).performClick();
        deliver("hints_buckets_big");
        // The big pack adds 40 hints and 25 buckets: 10 + 40 = 50 and 5 + 25 = 30. The game's
        // labels show these amounts straight away.
        assertWallet(50, 30, 15);
        assertEquals("50", ((TextView) game.findViewById(R.id.menu_find_mask)).getText().toString());
        assertEquals("30", ((TextView) game.findViewById(R.id.tv_bucket_label)).getText().toString());

        // This buys from the library shop opened earlier; its list is still laid out.
        press(list.getChildAt(0).findViewById(R.id.btnBuy));
        deliver("vip");
        assertTrue(Analytics.isVip(main));
        assertTrue(Analytics.isAdsRemoved(main));
        // VIP leaves the wallet as it was.
        assertWallet(50, 30, 15);
        assertEquals(string(R.string.toast_purchase_success), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MainHandler);

        // Only the VIP purchase is acknowledged. The three packs are consumed in the order they
        // were bought, and there are four launched flows, one per buy.
        assertEquals(Collections.singletonList("t-vip"), store.acknowledged);
        assertEquals(List.of("t-starter_pack", "t-video_tokens", "t-hints_buckets_big"), store.consumed);
        assertEquals(4, store.flows);
    }

    /** The test's store: launches flows and confirms what it is asked to acknowledge or consume. */
    private static final class PaidStore extends BillingClient {
        final List<String> acknowledged = new ArrayList<>();
        final List<String> consumed = new ArrayList<>();
        /**
         * Counts buy flows; it goes up by one each time launchBillingFlow is called.
         */
        int flows;

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            flows++;
            return OK;
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            // Replies on the caller's thread, so the grant finishes inside deliver's idle.
            listener.onAcknowledgePurchaseResponse(OK);
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            consumed.add(params.getPurchaseToken());
            // Echoes the consumed token back, the same way the real client's consume reply does.
            listener.onConsumeResponse(OK, params.getPurchaseToken());
        }

        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public int getConnectionState() {
            // 2 is the billing library's CONNECTED connection state.
            return 2;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            return OK;
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String type) {
            // Null means there are no owned purchases to restore.
            return null;
        }

        @Override
        public void endConnection() {
        }

        @Override
        public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) {
        }

        @Override
        public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) {
        }

        @Override
        public void queryPurchasesAsync(String type, PurchasesResponseListener listener) {
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
        }
    }
}
