/*
 * Holds the constant state for RippleDrawableCompat: a shape drawable and a mutated flag.
 * newDrawable copies this state and clones the shape through its own constant state, so each
 * drawable gets a separate shape instance.
 */
package ripple;

import android.graphics.drawable.Drawable;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class RippleDrawableState extends Drawable.ConstantState {
  public MaterialShapeDrawable shapeDrawable;
  public boolean mutated;

  public RippleDrawableState(RippleDrawableState orig) {
    shapeDrawable =
      (MaterialShapeDrawable) orig.shapeDrawable.getConstantState().newDrawable();
    mutated = orig.mutated;
  }

  @Override
  public int getChangingConfigurations() {
    return 0;
  }

  @Override
  public Drawable newDrawable() {
    return new RippleDrawableCompat(new RippleDrawableState(this));
  }

  public RippleDrawableState() {}
}
