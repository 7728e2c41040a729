/*
 * Shows a coloring drawable that can be panned, pinch-zoomed and tapped to paint. Every pan or
 * zoom is applied both to mMatrix and to the drawable's drawMatrix, so the two matrices stay in
 * step. The fitted start matrix is saved in mInitMatrix so the view can animate back to it.
 * onTouch drives a small mode machine: a short tap with no pinch paints at the mapped point, a
 * drag pans within limits, and a pinch goes to the scale detector. findMsk moves and zooms the
 * view onto the next region of the current fill color. Many spots divide the width and height by
 * mScaleThreshold to get the pivot and limit point.
 */
package com.norvarix.coloringbook.Views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import paint.MatrixAnimator;

import com.norvarix.coloringbook.svg.SVGImageView;
import com.norvarix.coloringbook.svg.ColoringDrawable;
import com.norvarix.coloringbook.svg.MaskItem;
import com.norvarix.coloringbook.svg.AnchorPoint;

import state.AppState;

import listeners.AutoPlayListener;
import listeners.ScaleListener;

import java.util.List;

public class OPImageViewS extends SVGImageView implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Current gesture. DOWN sets DRAG, the first qualifying MOVE sets MOVE_TO_DIFF, a pinch sets
     * ZOOM, and UP or the end of a scale sets NONE.
     */
    private int mMode = MODE_NONE;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_MOVE_TO_DIFF = 3;

    private ScaleGestureDetector mScaleDetector;
    public Matrix mMatrix = new Matrix();
    private PointF mPrevPointF = new PointF();
    private boolean firstTime = true;
    private final float mScaleThreshold;
    private static float MAX_SCALE = 2.0f;

    /**
     * True while the current touch can still count as a tap. A move over 10px, a pinch or UP
     * clears it.
     */
    private boolean mCheckMoveMode = true;

    /**
     * Static scratch array that every instance reuses whenever it reads matrix values.
     */
    private static final float[] MATRIX_ARR = new float[9];
    private ScaleListener mImageViewScaleListener;

    private float mIntrinsicWidth;
    private float mIntrinsicHeight = 0;
    private float mBgWidth;
    private float mBgHeight;
    private RectF mImageViewBound = new RectF();

    private MatrixAnimator mScaleAnimator;

    private Matrix mInitMatrix = new Matrix();


    public OPImageViewS(Context context) {
        this(context,null);
    }

    public OPImageViewS(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The scale detector and touch listener are set up here. The MATRIX scale type means the
     * view's image follows mMatrix rather than a fitted scale.
     */
    public OPImageViewS(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScaleDetector = new ScaleGestureDetector(context, this);
        mScaleThreshold = 1.6f;
        if (mScaleThreshold == 2.0f) {
            MAX_SCALE = 4.0f;
        }
        setOnTouchListener(this);
        setScaleType(ScaleType.MATRIX);
        setLayerType(LAYER_TYPE_NONE, null);
    }

    /**
     * Pans by (dx, dy), dropping either axis that would push the image further from the pivot
     * line. For example, if the mapped left edge is already at or right of width/1.6, a rightward
     * drag has no effect. It returns whether anything moved, and onTouch uses that to decide
     * whether to advance its previous point.
     */
    private boolean MoveToDiff(float dx, float dy) {
        mImageViewBound.set(0, 0, mIntrinsicWidth, mIntrinsicHeight);
        mMatrix.mapRect(mImageViewBound);
        if ((mImageViewBound.left >= mBgWidth / mScaleThreshold && dx > 0) || (mImageViewBound.right <= mBgWidth / mScaleThreshold && dx < 0))
            dx = 0;
        if ((mImageViewBound.bottom <= mBgHeight / mScaleThreshold && dy < 0) || (mImageViewBound.top >= mBgHeight / mScaleThreshold && dy > 0))
            dy = 0;
        mMatrix.postTranslate(dx, dy);
        ColoringDrawable drawable = mSvgLayerDrawable;
        if (drawable != null) {
            Matrix matrix1 = drawable.drawMatrix;
            matrix1.postTranslate(dx, dy);
            drawable.invalidateSelf();
        }

        return !(dx == 0) || !(dy == 0);
    }

    /**
     * Copies all nine values of mMatrix into the shared array and returns the one at the given
     * index.
     */
    private float getMatrixValue(int field) {
         mMatrix.getValues(MATRIX_ARR);
         return MATRIX_ARR[field];
    }

    /**
     * Returns the shift that brings an anchor point, in drawable units, onto the pivot. For
     * example, with translation (100, 50), scale 2, anchor (10, 20) and a 1600x800 view on M or
     * later, the pivot is (1000, 500) and the anchor sits at (100+10·1.6·2, 50+20·1.6·2) = (132,
     * 114), giving a shift of (868, 386).
     */
    private PointF getNewDeltaPointF(PointF deltaF) {
        // mapping an empty rect yields the current translation
        RectF r = new RectF();
        mMatrix.mapRect(r);

        PointF viewCenter = new PointF(mBgWidth / mScaleThreshold, mBgHeight / mScaleThreshold);
        float scale = getScale();

        PointF imageCenter;
        if (AppState.sdkInt < Build.VERSION_CODES.M) {
            imageCenter = new PointF(r.left + deltaF.x * scale, r.top + deltaF.y * scale);
        } else {
            imageCenter = new PointF(r.left + deltaF.x * mScaleThreshold * scale, r.top + deltaF.y * mScaleThreshold * scale);
        }

        float newDx = viewCenter.x - imageCenter.x;
        float newDy = viewCenter.y - imageCenter.y;

        return new PointF(newDx, newDy);
    }

    /**
     * Reads only the X scale, so this assumes the scale is uniform, which every postScale here
     * keeps.
     */
    private float getScale() {
        return getMatrixValue(Matrix.MSCALE_X);
    }

    /**
     * Runs once, on the first draw at which both drawables exist, because the view size is known
     * only then. The fit scale is the smaller of (width−80, or the full width in
     * preview)/intrinsicWidth and height/intrinsicHeight. For example, a 1080x1600 view and a
     * 500x500 image give min(1000/500, 1600/500) = 2. The image is then shifted by (290/0.8… ) ,
     * that is ((1080−500)/1.6, (1600−500)/1.6) = (362.5, 687.5), and scaled by 2 about (675,
     * 1000).
     */
    private void initScale() {
        if (firstTime) {
            if (getDrawable() != null && mSvgLayerDrawable != null) {
                mBgWidth = getWidth();
                mBgHeight = getHeight();

                mIntrinsicWidth = mSvgLayerDrawable.getIntrinsicWidth();
                mIntrinsicHeight = mSvgLayerDrawable.getIntrinsicHeight();

                float scale = Math.min((mIsPreviewMode ? mBgWidth : mBgWidth
                        - 80) / mIntrinsicWidth, mBgHeight / mIntrinsicHeight);
                mMatrix.postTranslate((mBgWidth - mIntrinsicWidth) / mScaleThreshold, (mBgHeight - mIntrinsicHeight) / mScaleThreshold);
                mMatrix.postScale(scale, scale, mBgWidth / mScaleThreshold, mBgHeight / mScaleThreshold);

                // The saved fit matrix is the target for resetPositon and for the snap-back in
                // onScaleEnd.
                mInitMatrix.set(mMatrix);

                ColoringDrawable drawable = mSvgLayerDrawable;
                // update draw matrix
                drawable.drawMatrix.reset();
                drawable.drawMatrix.set(mMatrix);
                drawable.tempMatrix.reset();
                drawable.tempMatrix.set(mMatrix);
                drawable.invalidateSelf();
                firstTime = false;
            }
        }

    }

    /**
     * First centers the anchor on the pivot, then, unless the scale is exactly 1, rescales to an
     * absolute 2.5. For example, at a scale of 1.25, ds is 2.
     */
    private void applyPointDelta(PointF targetPoint) {

        PointF dFPoint = getNewDeltaPointF(targetPoint);

        mMatrix.postTranslate(dFPoint.x, dFPoint.y);

        ColoringDrawable drawable = mSvgLayerDrawable;
        Matrix matrix = drawable.drawMatrix;
        matrix.postTranslate(dFPoint.x, dFPoint.y);
        drawable.invalidateSelf();

        //scale change

        float scale = getScale();

        if (scale != 1f) {
            float targetScale = 2.5f;
            float ds = targetScale / scale;
            mMatrix.postScale(ds, ds, mBgWidth / mScaleThreshold, mBgHeight / mScaleThreshold);
            ColoringDrawable drawable1 = mSvgLayerDrawable;
            float ds1 = ds;
            float mBgWidth1 = mBgWidth;
            float mBgHeight1 = mBgHeight;
            float originWidth = mBgWidth1 / mScaleThreshold;
            float originHeight = mBgHeight1 / mScaleThreshold;
            Matrix drawMatrix = drawable1.drawMatrix;
            drawMatrix.postScale(ds1, ds1, originWidth, originHeight);
            boolean preview = drawable1.preview;
            if (!preview) {
                drawMatrix.getValues(drawable1.matrixValues);
                // The visible layer count tracks the zoom: for instance, 2.5 × 10 gives 25.
                drawable1.visibleLayers = (int) Math.ceil((drawable1.matrixValues[0] * 10));
            }
            drawable1.invalidateSelf();
        }
    }

    /**
     * Any running animator is ended before the fields are set to null.
     */
    @Override
    public void clear() {
        super.clear();
        if (mScaleAnimator != null) {
            mScaleAnimator.end();
        }
    	mMatrix = null;
	    mPrevPointF = null;
	    mScaleAnimator = null;
	    mScaleDetector = null;
	    mImageViewScaleListener = null;
	    mImageViewBound = null;
	    mInitMatrix = null;
    }




    /**
     * Steps selectedIndex through the masks listed for the current fill color, wrapping round:
     * with three masks, index 2 becomes 3 and then 0. A missing or empty list, or a null item,
     * leaves the view unchanged.
     */
    public void findMsk() {
        ColoringDrawable drawable = mSvgLayerDrawable;
        List<MaskItem> list = (List<MaskItem>) drawable.document.colorMap.get(drawable.currentFillColor);
        if (list != null && list.size() > 0) {
            drawable.selectedIndex += 1;
            if (drawable.selectedIndex >= list.size())
                drawable.selectedIndex = 0;
            MaskItem item = list.get(drawable.selectedIndex);
            if (item != null) {
                AnchorPoint anchorPoint = item.anchor;
                applyPointDelta(new PointF(anchorPoint.x, anchorPoint.y));
            }
        }
    }

    /**
     * An overload that takes a Context and returns the display height in pixels, not the height of
     * this view.
     */
    public int getHeight(Context ctx) {
        return ctx.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public Drawable getMyDrawable() {
        return this.mSvgLayerDrawable.mBitmapDrawable;
    }

    /**
     * Like getHeight(Context), this returns the display width in pixels, not this view's width.
     */
    public int getWidth(Context ctx) {
        return ctx.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Fitting is done after the parent has drawn, so the first frame is drawn before initScale
     * sets the matrix.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initScale();
    }

    /**
     * Scales about the pinch focus, with the resulting scale clamped to between 0.05 and
     * MAX_SCALE. For example, at scale 1.9 a factor of 1.2 would give 2.28, so it is cut to 2/1.9
     * ≈ 1.053 and the scale lands on exactly 2. Preview mode consumes the event without zooming.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (mIsPreviewMode) {
            return true;
        }

        float scaleFactor = detector.getScaleFactor();

        if ((getScale() >= 0.05f && scaleFactor > 1) || (getScale() <= MAX_SCALE && scaleFactor < 1)) {
            if (getScale()*scaleFactor <= 0.05f) {
                scaleFactor = 0.05f / getScale();
            } else if (getScale() * scaleFactor >= MAX_SCALE) {
                scaleFactor = MAX_SCALE / getScale();
            }

            mMatrix.postScale(scaleFactor,scaleFactor,detector.getFocusX(),detector.getFocusY());

            ColoringDrawable drawable = mSvgLayerDrawable;
            if (drawable != null) {
                float x = detector.getFocusX();
                float y = detector.getFocusY();
                Matrix matrix = drawable.drawMatrix;
                matrix.postScale(scaleFactor, scaleFactor, x, y);
                boolean preview = drawable.preview;
                if (!preview) {
                    Matrix matrix2 = drawable.drawMatrix;
                    float[] fArr = drawable.matrixValues;
                    matrix2.getValues(fArr);
                    drawable.visibleLayers = (int) Math.ceil(fArr[0] * 10);
                }
                drawable.invalidateSelf();
            }
        }

        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mMode = MODE_ZOOM;
        // A pinch is no tap, even once its fingers lift one by one.
        mCheckMoveMode = false;

        return true;
    }

    /**
     * After telling the listener the final scale, a zoom below 0.2 is animated back to the fitted
     * matrix.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (mImageViewScaleListener != null) {
            float scale = getScale();
            mImageViewScaleListener.onImageViewScale(scale);
        }

        if (getScale() < 0.2f) {
            mScaleAnimator = new MatrixAnimator(this, mMatrix, mInitMatrix);
            mScaleAnimator.start();
        }
        mMode = MODE_NONE;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getDrawable() == null || mIsPreviewMode) {
            return false;
        }

        // The detector is fed only while two or more fingers are down, so a one-finger touch never
        // starts a scale.
        if (event.getPointerCount() > 1) {
            mScaleDetector.onTouchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: // primary touch, first touch
                mMode = MODE_DRAG;
                mCheckMoveMode = true;
                mPrevPointF.set(event.getX(), event.getY());
                break;
            // Paints only when the touch stayed a tap and no pinch took place, and only when the
            // lift point lies inside the drawable's mapped bounds. The point is mapped back by
            // subtracting the bounds' top-left corner and dividing by the scale; on M and later it
            // is also divided by zoomScale. For example, x=300, left=100 and scale 2 give 100
            // before M.
            case MotionEvent.ACTION_UP: // primary touch, last touch
                if (mCheckMoveMode && mMode != MODE_ZOOM) {
                    ColoringDrawable drawable = mSvgLayerDrawable;
                    if (drawable != null) {
                        float x = event.getX();
                        float y = event.getY();

                        Matrix matrix = mMatrix;

                        drawable.bounds.set(0, 0, drawable.width, drawable.height);
                        drawable.drawMatrix.mapRect(drawable.bounds);
                        RectF rectF = drawable.bounds;
                        if (!(x < rectF.left || x > rectF.right || y < rectF.top || y > rectF.bottom)) {

                            PointF point = new PointF();

                            // map the touch point back into drawable coordinates
                            drawable.drawMatrix.getValues(drawable.matrixValues);
                            float newScale = drawable.matrixValues[Matrix.MSCALE_X];

                            if (AppState.sdkInt < Build.VERSION_CODES.M) {
                                point.set((x - drawable.bounds.left) / newScale, (y - drawable.bounds.top) / newScale);
                            } else {
                                point.set((x - drawable.bounds.left) / drawable.zoomScale / newScale, (y - drawable.bounds.top) / drawable.zoomScale / newScale);
                            }
                            try {
                                drawable.paintAt(point, matrix);

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                mCheckMoveMode = false;
                mMode = MODE_NONE;

                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            // Pans only with one finger down. mPrevPointF moves only after a real pan, so small
            // steps add up from the down point. For example, a move of 6px is zeroed, but a later
            // move that is 12px from the down point passes the 10px check and pans the full 12px.
            case MotionEvent.ACTION_MOVE:
                if ((mMode == MODE_DRAG || mMode == MODE_MOVE_TO_DIFF) && event.getPointerCount() == 1) {
                    mMode = MODE_MOVE_TO_DIFF;

                    float dx = event.getX() - mPrevPointF.x;
                    float dy = event.getY() - mPrevPointF.y;
                    if (mCheckMoveMode) {
                        if (Math.sqrt(Math.pow(dx,2) + Math.pow(dy,2)) <= 10) {
                            //single touch , move must greater than 10

                            dx = 0f;
                            dy = 0f;
                        } else {
                            mCheckMoveMode = false;
                        }
                    }

                    // Any jump over 300px in one event is dropped, and the previous point moves on to
                    // it, so the next move pans again.
                    if ( (dx > 300)
                            || (dx < -300)
                            || (dy > 300)
                            || (dy < -300)
                            ) {
                        mPrevPointF.set(event.getX(), event.getY());
                        break;
                    }


                    boolean isMove = MoveToDiff(dx, dy);

                    if (isMove)
                        mPrevPointF.set(event.getX(), event.getY());
                }

                break;

        }
        return true;
    }

    /**
     * Animates from the current matrix back to the fitted one saved by initScale.
     */
    public void resetPositon() {

        mScaleAnimator = new MatrixAnimator(this, mMatrix, mInitMatrix);
        mScaleAnimator.start();

    }

    /**
     * With no drawable yet, the listener's onFinish is called at once and nothing is stored;
     * otherwise the listener is handed to the drawable.
     */
    public void setAutoPlayListener(AutoPlayListener listener) {

        ColoringDrawable drawable = mSvgLayerDrawable;
        if (drawable == null) {
            if (listener != null)
                listener.onFinish();
            return;
        }

        drawable.paintListener = listener;
    }

    public void setImageViewScaleListener(ScaleListener listener) {
        mImageViewScaleListener = listener;
    }


}
