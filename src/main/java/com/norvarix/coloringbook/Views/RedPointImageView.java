/*
 * Draws the unread-message dot over the normal image. Setting the flag repaints the view.
 */
package com.norvarix.coloringbook.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that shows a red dot in its top-right corner while it has an unread message.
 */
public class RedPointImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHaveMessage;

    public RedPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public boolean isHaveMessage() {
        return mHaveMessage;
    }

    public void setHaveMesage(boolean haveMessage) {
        mHaveMessage = haveMessage;
        // Requests a redraw so onDraw shows or hides the dot at once.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mHaveMessage) {
            // Radius is a tenth of the width: width 100 gives radius 10 centred at (90, 10), so
            // the dot touches the top and right edges.
            float radius = getWidth() / 10f;
            canvas.drawCircle(getWidth() - radius, radius, radius, mPaint);
        }
    }
}
