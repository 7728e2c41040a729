/*
 * Makes every scroll last 300 ms: both startScroll overloads pass a fixed duration to the
 * superclass and ignore any duration the caller supplies.
 */
package paint;

import android.content.Context;
import android.widget.Scroller;

public final class FixedDurationScroller extends Scroller {
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, 300);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, 300);
    }

    public FixedDurationScroller(Context context) {
        super(context);
    }
}
