/*
 * Receives purchase, billing, gift and exit events for a LibFragment and turns them into UI work
 * on that fragment. Every billing event first closes the fragment's progress dialog if one exists.
 * Depending on the result code, it then logs an Analytics event and shows a toast or the
 * fragment's receive dialog. Reward and gift events post a data event on the default EventBus or
 * ask the fragment to refresh and rebuild its UI. The callback holds no state of its own;
 * everything it touches lives on the shared fragment.
 */
package com.norvarix.coloringbook.fragment;

import android.widget.Toast;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.item.DataResponseEvent;

import app.billing.BillingCallback;

import listeners.GiftListener;

import app.exit.ExitListener;

import java.util.List;

import purchase.PurchaseListener;

import analytics.Analytics;

public final class PayCallback implements PurchaseListener, BillingCallback, GiftListener, ExitListener {

    public final LibFragment fragment;

    public PayCallback(LibFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceived(int i, String str) {
        LibFragment libraryContext = this.fragment;
        // Only result 1 acts. It posts an explore-data event with no payload, calls
        // notifyUIRefresh(1) only when str is "vip", and calls modifyUI last in either case.
        if (i == 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new DataResponseEvent("com.receive.explore.data", null));
            boolean equals = str.equals("vip");
            if (equals) {
                libraryContext.notifyUIRefresh(1);
            }
            libraryContext.modifyUI();
        }
    }

    @Override
    public final void checkDailyGift(int i) {
        // The argument is not read; every gift check refreshes the fragment exactly as a received
        // "vip" reward does.
        LibFragment libraryContext = this.fragment;
        libraryContext.notifyUIRefresh(1);
        libraryContext.modifyUI();
    }

    @Override
    public final void onSkuDetailsLoaded(List list) {
        LibFragment libraryContext = this.fragment;
        // The double negation reads as: dismiss only when a dialog exists and is currently
        // showing.
        if (!(libraryContext.progressDialog == null || !libraryContext.progressDialog.isShowing())) {
            libraryContext.progressDialog.dismiss();
        }
    }

    @Override
    public final void onError(String str) {
        LibFragment libraryContext = this.fragment;
        Analytics.logEvent(libraryContext.getContext(), "pay_error", str);
        // Unlike the other events, this dismisses without checking isShowing. The error toast is
        // shown whether or not a dialog was open.
        if (libraryContext.progressDialog != null) {
            libraryContext.progressDialog.dismiss();
        }
        Toast.makeText(libraryContext.getActivity(), R.string.toast_purchase_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFlowLaunched(int i) {
        LibFragment libraryContext = this.fragment;
        if (!(libraryContext.progressDialog == null || !libraryContext.progressDialog.isShowing())) {
            libraryContext.progressDialog.dismiss();
        }
        // Only result 0 is logged as the flow opening; any other code just closes the dialog.
        if (i == 0) {
            Analytics.logEvent(libraryContext.getContext(), "pay_open");
        }
    }

    @Override
    public final void onPurchasesUpdated(int i) {
        LibFragment libraryContext = this.fragment;
        try {
            if (!(libraryContext.progressDialog == null || !libraryContext.progressDialog.isShowing())) {
                libraryContext.progressDialog.dismiss();
            }
            // Code 7 is handled as a restore: PurchaseUpdateListener grants the sku being bought.
            // The dialog shows only while the user is not VIP, so repeated reports show it once.
            if (i == 7) {
                if (!Analytics.isVip(libraryContext.getContext())) {
                    libraryContext.showReceiveDialog();
                    Analytics.logEvent(libraryContext.getContext(), "pay_restore");
                    Toast.makeText(libraryContext.getContext(), R.string.toast_purchase_success, 1).show();
                }
            } else if (i == 1) {
                Analytics.logEvent(libraryContext.getContext(), "pay_cancel");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPurchaseAcknowledged(int i, String str) {
        LibFragment libraryContext = this.fragment;
        try {
            if (!(libraryContext.progressDialog == null || !libraryContext.progressDialog.isShowing())) {
                libraryContext.progressDialog.dismiss();
            }
            // Code 0: the billing layer has granted sku str. The return skips the failure toast
            // that every other code shows.
            if (i == 0) {
                libraryContext.showReceiveDialog();
                Toast.makeText(libraryContext.getContext(), R.string.toast_purchase_success, 1).show();
                Analytics.logEvent(libraryContext.getContext(), "pay_success", str);
                return;
            }
            Toast.makeText(libraryContext.getContext(), R.string.toast_purchase_failure, 1).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onExit() {
    }
}
