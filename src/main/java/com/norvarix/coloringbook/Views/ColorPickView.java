/*
 * Custom view that draws the brush color as a filled circle centred in its bounds. A thin outline
 * is added for very bright colors, and a wider ring while the view is selected. setBrushColor
 * derives the outline flag and the ring color from the color's brightness. onMeasure sizes the
 * circle so padding is left on every side. animateSelected starts a 256 ms ValueAnimator from 0 to
 * padding, passing this view to its listeners, and clearSelected cancels it and hides the ring.
 */
package com.norvarix.coloringbook.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.norvarix.coloringbook.R;

import paint.OnSelectedAnimationEndListener;

import com.airbnb.lottie.RingWidthUpdateListener;
import com.yandex.div.internal.widget.tabs.RingWidthEndListener;

import color.ColorUtil;

public class ColorPickView extends View {

    public final int borderColor = -1447447;

    /**
     * Ring color used until setBrushColor recomputes it from the brush color.
     */
    public int selectedBorderColor = 520093696;

    public boolean showBorder = false;

    /**
     * While true, the selection ring is drawn and the plain outline is not.
     */
    public boolean selecting = false;

    public float radius;

    public float selectedStrokeWidth;

    public int brushColor;

    public final float padding;

    public final float strokeWidth;

    public final Paint paint;

    public ValueAnimator animator;

    public ColorPickView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, -1);
        this.padding = context.getResources().getDimension(R.dimen.pick_view_padding);
        this.strokeWidth = context.getResources().getDimension(R.dimen.pick_view_select_stroke_width);
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
    }

    public final void animateSelected() {
        ValueAnimator valueAnimator = this.animator;
        // A running animation is cancelled first, so a repeated call restarts the ring rather than
        // leaving two animators on the view.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        float f3 = this.padding;
        // The full ring width and the selecting flag are set before the animator starts, so the
        // frame drawn by invalidate already shows a ring.
        this.selectedStrokeWidth = f3;
        this.selecting = true;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, f3});
        this.animator = ofFloat;
        ofFloat.addUpdateListener(new RingWidthUpdateListener(this, 3));
        this.animator.addListener(new RingWidthEndListener(this, 2));
        this.animator.setDuration(256);
        this.animator.start();
        invalidate();
    }

    public final void clearSelected() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.selecting = false;
        invalidate();
    }

    public int getBrushSelectedBorderColor() {
        return this.selectedBorderColor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.brushColor);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, this.radius, paint);
        // Each stroke is centred on radius plus half its width, so its inner edge touches the
        // filled circle.
        if (!this.selecting && this.showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.borderColor);
            float f3 = this.strokeWidth;
            paint.setStrokeWidth(f3);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, (f3 / 2.0f) + this.radius, paint);
        }
        if (this.selecting) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(this.selectedBorderColor);
            paint.setStrokeWidth(this.selectedStrokeWidth);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, (this.selectedStrokeWidth / 2.0f) + this.radius, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The radius is half the smaller side minus padding on both sides, clamped at 0. A 100x80
        // view with padding 10 gets (80 - 20) / 2 = 30. A ring as wide as padding then has an
        // outer edge at 30 + 10 = 40, exactly half the height.
        float min = (Math.min(getMeasuredWidth(), getMeasuredHeight()) - (this.padding * 2.0f)) / 2.0f;
        this.radius = min;
        if (min < 0.0f) {
            min = 0.0f;
        }
        this.radius = min;
    }

    public void setBrushColor(int color) {
        this.brushColor = color;
        // A brightness of 220 or more sets showBorder, so onDraw adds the outline whenever the
        // view is not selecting. At 170 or more, the ring uses the first overlay color instead of
        // Integer.MAX_VALUE.
        this.showBorder = ColorUtil.brightness(color) >= 220.0d;
        int overlay = ColorUtil.brightness(color) >= 170.0d ? 520093696 : Integer.MAX_VALUE;
        // blends the overlay over the brush color by the overlay's alpha
        float alpha = Color.alpha(overlay) / 255.0f;
        float rest = 1.0f - alpha;
        this.selectedBorderColor = Color.rgb((int) (Color.red(overlay) * alpha + Color.red(color) * rest), (int) (Color.green(overlay) * alpha + Color.green(color) * rest), (int) (Color.blue(overlay) * alpha + rest * Color.blue(color)));
        invalidate();
    }

    public void setOnSelectedAnimationEndListener(OnSelectedAnimationEndListener listener) {
    }
}
