package paint;

import android.content.Context;
import android.widget.Scroller;

/**
 * Every scroll takes 300 ms. Any duration a caller passes is ignored.
 */
public final class FixedDurationScroller extends Scroller {
    @Override
    public final void startScroll(int i, int i2, int i3, int i4) {
        super.startScroll(i, i2, i3, i4, 300);
    }

    @Override
    public final void startScroll(int i, int i2, int i3, int i4, int i5) {
        super.startScroll(i, i2, i3, i4, 300);
    }

    public FixedDurationScroller(Context context) {
        super(context);
    }
}
