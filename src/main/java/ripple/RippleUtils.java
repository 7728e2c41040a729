/*
 * Provides static helpers for ripple colors and state sets. sanitizeColorStateList turns null into
 * a transparent list and, on API 27 and lower, only logs a warning when the default color is
 * transparent but the enabled-pressed color is not; it returns the same list otherwise.
 */
package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public abstract class RippleUtils {

  public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(colorStateList.getDefaultColor()) == 0
        && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, Color.TRANSPARENT))
        != 0) {
      Log.w(
          TAG,
          "Use a non-transparent color for the default color as it will be used to finish"
              + " ripple animations.");
    }

    return colorStateList;
  }

  /**
   * True only when the set holds state_enabled and also one of focused, pressed or hovered;
   * {enabled, pressed} gives true, {pressed} alone gives false, and an empty set gives false.
   */
  public static boolean hasEnabledInteractiveState(int[] stateSet) {
    boolean hasEnabledState = false;
    boolean hasInteractiveState = false;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        hasEnabledState = true;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        hasInteractiveState = true;
      }
    }

    return hasEnabledState && hasInteractiveState;
  }

  public static final int[] ENABLED_PRESSED_STATE_SET =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final String TAG = RippleUtils.class.getSimpleName();
}
