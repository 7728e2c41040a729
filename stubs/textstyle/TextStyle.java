// Stand-in for DivKit's slider text style: the size, colour and typeface TextPaintHolder paints with.
package textstyle;

import android.graphics.Typeface;

public class TextStyle {
    public float textSize;
    public int textColor;
    public Typeface typeface;
}
