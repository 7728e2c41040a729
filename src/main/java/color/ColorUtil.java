package color;

import android.content.Context;
import android.graphics.Color;

import analytics.Analytics;

/**
 * Colour and size helpers for the colour swatches.
 */
public class ColorUtil {

    /** Perceived brightness of a colour, 0 (black) to 255 (white). */
    public static double brightness(int color) {
        return Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114;
    }

    public static int dpToPx(Context context, int dp) {
        return Analytics.dpToPx(context, dp);
    }
}
