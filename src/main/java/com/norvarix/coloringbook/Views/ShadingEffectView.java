package com.norvarix.coloringbook.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One swatch of the shading picker: a circle filled with a checkerboard of the pair's two colours
 * (the pattern the painting screen lays over the regions of the picked colour), a soft shadow ring
 * around it and, when selected, a ring marking the current pair.
 */
public class ShadingEffectView extends View {

    private static final int SHADOW_COLOR = 0x33000000;
    private static final int SELECTED_COLOR = 0xFFE91E63;

    public boolean showSelected;
    private int mRadius;
    private int mShadowWidth;
    private int mUnitWidth = 1;
    private int mFirstColor;
    private int mSecondColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();

    public ShadingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    public void setShadowWidth(int shadowWidth) {
        this.mShadowWidth = shadowWidth;
    }

    public void setUnitWidth(int unitWidth) {
        this.mUnitWidth = Math.max(1, unitWidth);
    }

    /** Sets the two colours of the checkerboard. */
    public void a(int firstColor, int secondColor) {
        this.mFirstColor = firstColor;
        this.mSecondColor = secondColor;
    }

    public void setIsShowSelected(boolean selected) {
        this.showSelected = selected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2.0f;
        float cy = getHeight() / 2.0f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(SHADOW_COLOR);
        canvas.drawCircle(cx, cy, mRadius + mShadowWidth / 2.0f, mPaint);

        canvas.save();
        mClip.reset();
        mClip.addCircle(cx, cy, mRadius, Path.Direction.CW);
        canvas.clipPath(mClip);
        for (int top = 0, row = 0; top < getHeight(); top += mUnitWidth, row++) {
            for (int left = 0, col = 0; left < getWidth(); left += mUnitWidth, col++) {
                mPaint.setColor((row + col) % 2 == 0 ? mFirstColor : mSecondColor);
                canvas.drawRect(left, top, left + mUnitWidth, top + mUnitWidth, mPaint);
            }
        }
        canvas.restore();

        if (showSelected) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mShadowWidth / 2.0f);
            mPaint.setColor(SELECTED_COLOR);
            canvas.drawCircle(cx, cy, mRadius - mShadowWidth / 4.0f, mPaint);
        }
    }
}
