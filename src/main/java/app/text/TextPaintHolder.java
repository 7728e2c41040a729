/*
 * Pairs a TextStyle with an anti-aliased fill Paint set once from its text size, color and
 * typeface. Callers can change the text, the x and y offsets and the bounds Rect afterwards.
 */
package app.text;

import android.graphics.Paint;
import android.graphics.Rect;

public final class TextPaintHolder {

    public final textstyle.TextStyle config;

    public final Paint paint;

    public String text;

    public float offsetX;

    public float offsetY;

    public final Rect bounds;

    public TextPaintHolder(textstyle.TextStyle config) {
        this.config = config;
        this.bounds = new Rect();
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(config.textSize);
        textPaint.setColor(config.textColor);
        textPaint.setTypeface(config.typeface);
        textPaint.setStyle(Paint.Style.FILL);
        this.paint = textPaint;
    }
}
