// Stand-in for the BubbleLayout library's view (not served by Maven Central): a white rounded bubble with an arrow on one side.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws a white rounded bubble with an arrow of fixed 8dp size and 6dp corners, and adds padding
 * on the arrow's side so children clear it; this stub takes no size, color or direction from the
 * XML attributes, unlike the BubbleLayout library, which reads them from its own attributes.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrowSize;
    private final float mCorner;
    private float mArrowPosition;
    private ArrowDirection mDirection = ArrowDirection.LEFT;
    private final int[] mBasePadding;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowSize = 8 * density;
        mCorner = 6 * density;
        mPaint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
        mBasePadding = new int[]{getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        applyPadding();
    }

    /** Distance of the arrow from the start of its side, in px. */
    public void setArrowPosition(float position) {
        mArrowPosition = position;
        invalidate();
    }

    public void setArrowDirection(ArrowDirection direction) {
        mDirection = direction;
        applyPadding();
        invalidate();
    }

    private void applyPadding() {
        int a = (int) mArrowSize;
        setPadding(mBasePadding[0] + (mDirection == ArrowDirection.LEFT ? a : 0),
                mBasePadding[1] + (mDirection == ArrowDirection.TOP ? a : 0),
                mBasePadding[2] + (mDirection == ArrowDirection.RIGHT ? a : 0),
                mBasePadding[3] + (mDirection == ArrowDirection.BOTTOM ? a : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float a = mArrowSize;
        RectF body = new RectF(mDirection == ArrowDirection.LEFT ? a : 0, mDirection == ArrowDirection.TOP ? a : 0,
                w - (mDirection == ArrowDirection.RIGHT ? a : 0), h - (mDirection == ArrowDirection.BOTTOM ? a : 0));
        mPath.reset();
        mPath.addRoundRect(body, mCorner, mCorner, Path.Direction.CW);
        float p = mArrowPosition;
        switch (mDirection) {
            case LEFT:
                mPath.moveTo(body.left, p);
                mPath.lineTo(0, p + a);
                mPath.lineTo(body.left, p + 2 * a);
                break;
            case RIGHT:
                mPath.moveTo(body.right, p);
                mPath.lineTo(w, p + a);
                mPath.lineTo(body.right, p + 2 * a);
                break;
            case TOP:
                mPath.moveTo(p, body.top);
                mPath.lineTo(p + a, 0);
                mPath.lineTo(p + 2 * a, body.top);
                break;
            default:
                mPath.moveTo(p, body.bottom);
                mPath.lineTo(p + a, h);
                mPath.lineTo(p + 2 * a, body.bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
