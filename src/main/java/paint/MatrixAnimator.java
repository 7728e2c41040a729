/*
 * Animates an image view's matrix from one matrix to another over 200 ms, blending each of the
 * nine matrix values linearly on every frame. The constructor copies both matrices' values, so
 * later changes to those matrices do not affect the animation. On each frame the view's own
 * mMatrix is overwritten, applied to the view and copied into the coloring drawable's draw matrix.
 * Unless the drawable is in preview, each frame also recomputes visibleLayers from the horizontal
 * scale before invalidating the drawable.
 */
package paint;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.norvarix.coloringbook.Views.OPImageViewS;
import com.norvarix.coloringbook.svg.ColoringDrawable;

public final class MatrixAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final OPImageViewS view;
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    /**
     * Scratch buffer reused on every frame, so no array is allocated during the animation.
     */
    public final float[] currentValues = new float[9];

    public MatrixAnimator(OPImageViewS oPImageViewS, Matrix matrix, Matrix matrix2) {
        this.view = oPImageViewS;
        // The animated value runs from 0 to 1 and is used directly as the blend fraction.
        setFloatValues(new float[]{0.0f, 1.0f});
        setDuration(200);
        addUpdateListener(this);
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        OPImageViewS oPImageViewS = this.view;
        try {
            Matrix matrix = oPImageViewS.mMatrix;
            // Frames are skipped while the view has no matrix yet.
            if (matrix == null) {
                return;
            }
            float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
            for (int i = 0; i < 9; i++) {
                // Linear blend per value: a start of 1.0 and an end of 2.0 at fraction 0.5 give
                // 1.5.
                this.currentValues[i] = ((this.endValues[i] - this.startValues[i]) * floatValue) + this.startValues[i];
            }
            matrix.setValues(this.currentValues);
            oPImageViewS.setImageMatrix(oPImageViewS.mMatrix);
            ColoringDrawable drawable = oPImageViewS.mSvgLayerDrawable;
            Matrix drawMatrix = drawable.drawMatrix;
            drawMatrix.set(oPImageViewS.mMatrix);
            // While preview is set the level is frozen. Example: scale 0.25 gives ceil(2.5) =
            // 3, which becomes 2; scale 1.5 gives 15. Level 3 never occurs.
            if (!drawable.preview) {
                drawMatrix.getValues(drawable.matrixValues);
                // Scale level follows the zoom factor, with a floor of 2 for small values
                if ((drawable.visibleLayers = (int) Math.ceil(drawable.matrixValues[0] * 10.0F)) <= 3) {
                    drawable.visibleLayers = 2;
                }
            }
            drawable.invalidateSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
