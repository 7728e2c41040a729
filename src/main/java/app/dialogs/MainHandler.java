/*
 * Builds its text at show time, not in the constructor: show credits each listed item to
 * UserAssetsBox and appends one line per item. The OK button only dismisses. The dismiss listener
 * is what calls callback, so back and outside touch also report result 1.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.sign.AssetsItem;

import java.util.ArrayList;

import listeners.GiftListener;

/**
 * The "reward received" dialog: showing it adds the given items to the wallet (type 1 hints,
 * 2 buckets, 3 video tokens) and lists them; closing it tells the callback with 1. Without
 * items (a finished purchase) it only confirms.
 */
public class MainHandler extends AlertDialog {

    /**
     * Null means nobody hears the close; set it before the dialog is dismissed.
     */
    public GiftListener callback;
    private final ArrayList<AssetsItem> mItems;

    public MainHandler(Context context, ArrayList<AssetsItem> items) {
        super(context);
        this.mItems = items;
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
        setOnDismissListener(dialog -> {
            if (callback != null) {
                callback.checkDailyGift(1);
            }
        });
    }

    @Override
    public void show() {
        StringBuilder message = new StringBuilder(getContext().getString(R.string.claim_success));
        // Null items skip crediting and leave only the claim_success text.
        if (mItems != null) {
            for (AssetsItem item : mItems) {
                int label;
                switch (item.getType()) {
                    case 1:
                        UserAssetsBox.updateHint(item.getQuantity());
                        label = R.string.dialog_shop_hints;
                        break;
                    case 2:
                        UserAssetsBox.updateBucket(item.getQuantity());
                        label = R.string.dialog_shop_buckets;
                        break;
                    case 3:
                        UserAssetsBox.updateDiamond(item.getQuantity());
                        label = R.string.dialog_shop_videos;
                        break;
                    // Other types are neither credited nor listed, because continue skips the
                    // append below.
                    default:
                        continue;
                }
                // A type 2 item with quantity 3 appends a new line with the buckets label and "
                // X3".
                message.append('\n').append(getContext().getString(label)).append(" X").append(item.getQuantity());
            }
        }
        setMessage(message);
        super.show();
    }
}
