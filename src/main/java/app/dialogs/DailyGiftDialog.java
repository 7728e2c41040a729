/*
 * Daily gift dialog driven by a day counter stored in preferences under "df:day" as today's date,
 * an underscore and n. updateDayCounter moves n once per new day through the cycle 1, 2, 3, 1.
 * onCreate reads n to pick today's reward, shows it with an icon and label, and wires the free and
 * double buttons to GiftClickListener unless today's date is already stored for that button. A
 * claim ends in showRewardDialog, which shows a MainHandler for the single reward item.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.sign.AssetsItem;

import java.util.ArrayList;

import analytics.Analytics;

public final class DailyGiftDialog extends BaseDialog {

    /**
     * onCreate fills this with two entries: index 0 is the free reward and index 1 is the same
     * type at double quantity.
     */
    public final ArrayList<AssetsItem> items = new ArrayList();
    public LinearLayout doubleButton;
    public TextView freeButton;
    public listeners.GiftListener listener;
    public final Activity activity;

    public DailyGiftDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Wraps the type and quantity in a one-item list and shows it through a MainHandler whose
     * callback is a CallbackHub built with this dialog and 5.
     */
    public static void showRewardDialog(DailyGiftDialog dialog, int type, int quantity) {
        final ArrayList<AssetsItem> tinyItems = new ArrayList<>();
        AssetsItem item = new AssetsItem();
        item.setQuantity(quantity);
        item.setType(type);
        tinyItems.add(item);
        Activity activity = dialog.activity;
        MainHandler handler = new MainHandler(activity, tinyItems);
        handler.callback = new app.ui.CallbackHub(dialog, 5);
        handler.show();
    }

    /**
     * On the first run it stores today with counter 1. On the same day later calls do nothing. On
     * a new day the counter goes from 1 to 2, from 2 to 3, and from 3 or higher back to 1, by one
     * step however many days have passed. Example: yesterday's date with 3 becomes today's date
     * with 1. The stored value must hold an underscore followed by an integer, or the split index
     * or parseInt throws.
     */
    public static void updateDayCounter(Context context) {
        String today = Analytics.getToday();
        String registered = ads.manager.PrefsHelper.getStringOr(context, "df:day", "NONE");
        final int isDefault = "NONE".equals(registered) ? 1 : 0;
        if (isDefault != 0) {
            ads.manager.PrefsHelper.putString(context, "df:day", today + "_" + 1);
            return;
        }

        String[] addedDate = registered.split("_");
        if (addedDate[0].equals(today)) {
            return;
        }
        int days = Integer.parseInt(addedDate[1]);
        int chaning;
        if (days < 3)
            chaning = 1 + days;
        else
            chaning = 1;

        ads.manager.PrefsHelper.putString(context, "df:day", today + "_" + chaning);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_daily_gift_x);
        setCancelable(true);
        final boolean isDefault;
        final Context context = this.context;
        ArrayList<AssetsItem> gift_items = items;
        gift_items.clear();
        String registered = ads.manager.PrefsHelper.getStringOr(context, "df:day", "NONE");
        // These defaults are what case 3 leaves in place: one item of type 3.
        int type = 3;
        int quantity = 1;
        int count;
        isDefault = "NONE".equals(registered);

        if (!isDefault) {
            String[] addedDate = registered.split("_");
            count = Integer.parseInt(addedDate[1]);
        } else {
            count = 1;
        }

        // Counter to reward: 1 gives 2 of type 1, 2 gives 1 of type 2, and 3 gives 1 of type 3. No
        // stored value counts as 1, and any other value also gives 2 of type 1.
        switch (count) {
            case 1:
                type = 1;
                quantity = 2;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                break;
            default:
                type = 1;
                quantity = 2;
                break;
        }

        ArrayList<AssetsItem> tinyItems = new ArrayList<>();

        AssetsItem freeItem = new AssetsItem();
        freeItem.setType(type);
        freeItem.setQuantity(quantity);

        AssetsItem doubleItem = new AssetsItem();
        // The double option is the same type at twice the free quantity, so 2 hints become 4.
        doubleItem.setQuantity(freeItem.getQuantity() * 2);
        doubleItem.setType(freeItem.getType());
        tinyItems.add(freeItem);
        tinyItems.add(doubleItem);
        gift_items.addAll(tinyItems);

        freeButton = findViewById(R.id.free);
        doubleButton = findViewById(R.id.ads);
        final View close = findViewById(R.id.daily_gift_close);
        close.setOnClickListener(new com.adcolony.sdk.ButtonClickListener(this, 16));
        final ArrayList<AssetsItem> items = gift_items;
        AssetsItem item;
        //  display current reward texts
        final TextView giftView = findViewById(R.id.current_reward);
        // Only the free item at index 0 is displayed. Its icon is the hints image for type 1, the
        // bucket image for type 2, and the video-token image for any other type.
        item = items.get(0);
        switch (item.getType()) {
            case 1:
                giftView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_hints_2, 0, 0);
                break;
            case 2:
                giftView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_bucket_2, 0, 0);
                break;
            default:
                giftView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.img_video_token_2, 0, 0);
                break;
        }

        // The label follows the same type split as the icon, and " X%s" appends the quantity.
        // Example: type 2 with quantity 1 shows the bucket label followed by " X1".
        String reward = item.getType() == 1 ? context.getString(R.string.dialog_shop_hints) : item.getType() == 2 ? context.getString(R.string.dialog_shop_buckets) : context.getString(R.string.dialog_shop_videos);
        String rewardFormat = reward + " X%s";
        giftView.setText(String.format(rewardFormat, item.getQuantity()));

        // check today free button claimed
        String freeTime = ads.manager.PrefsHelper.getString(context, "sp:daily:gift:f");
        // The free button stays active unless "sp:daily:gift:f" holds today's date, and a missing
        // value counts as not yet claimed.
        if (freeTime != null ? !Analytics.getToday().equals(freeTime) : true)
            freeButton.setOnClickListener(new GiftClickListener(this, item, 0));
        else
            freeButton.setVisibility(View.INVISIBLE);
        // check today double button claimed
        freeTime = ads.manager.PrefsHelper.getString(context, "sp:daily:gift:d");
        // The double button gets the same check against "sp:daily:gift:d". Both listeners receive
        // the free item, and GiftClickListener doubles the quantity for index 1.
        if (freeTime != null ? Analytics.getToday().equals(freeTime) : false)
            doubleButton.setVisibility(View.INVISIBLE);
        else
            doubleButton.setOnClickListener(new GiftClickListener(this, item, 1));

    }

}
