package androidx.navigation.ui;

import com.norvarix.coloringbook.GameActivity;

import listeners.InitPaintDrawableListener;

/**
 * Tells GameActivity how loading its picture ended, with what the load started from: whether the
 * data was unpacked from data.zip, and the saved colour order.
 */
public final class PaintDataLoadedListener implements InitPaintDrawableListener {
    public final GameActivity activity;
    public final boolean fromZip;
    public final String allSortColor;

    public PaintDataLoadedListener(GameActivity activity, boolean fromZip, String allSortColor) {
        this.activity = activity;
        this.fromZip = fromZip;
        this.allSortColor = allSortColor;
    }

    @Override
    public void onInit(int code, String msg) {
        GameActivity.dispatchPaintDataLoaded(activity, fromZip, allSortColor, code, msg);
    }
}
