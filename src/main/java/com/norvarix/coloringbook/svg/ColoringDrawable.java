/*
 * Renders a coloring page into one off-screen bitmap, overlays the region numbers on it, and turns
 * taps into filled regions. The constructor draws the document's picture into the bitmap, strips
 * already painted ids from the 40 numbered layers and records each layer's numbers into a Picture;
 * draw then shows the bitmap under the view matrix and the visible number layers above it. The
 * bitmap's canvas is shared state, along with document.colorMap (regions not yet painted, per
 * palette colour) and document.layers (regions still showing a number, per size key): paintAt,
 * refreshPaint, draw and beginPass all paint onto that canvas and remove entries from those maps.
 * Progress is kept in the comma list paintedIds and the semicolon list completedColors, and
 * release must come last.
 */
package com.norvarix.coloringbook.svg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import androidx.core.content.ContextCompat;

import ads.manager.PrefsHelper;
import analytics.Analytics;
import com.norvarix.coloringbook.ColorPickCallback;
import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.item.ShadingColors;
import com.norvarix.coloringbook.item.ShadingPainter;
import listeners.AutoPlayListener;
import listeners.ColorPaintFinishedListener;
import listeners.PaintProgressListener;
import state.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ColoringDrawable extends Drawable {
    // Пустое значение цвета палитры
    private static final String PALETTE_DEFAULT = "";
    public Context context;
    public final float zoomScale;
    /**
     * Bitmap size in pixels. The constructor sets 4000 (2500 × 1.6) for the editor, 1000 for
     * previews and 2500 below API 23.
     */
    public int width = 2500;
    public int height = 2500;
    public RectF bounds = new RectF();
    /**
     * Maps the page's 2500-unit coordinates onto bitmap pixels. It is installed on mCanvas and on
     * every recorded number layer, so paths and number anchors are given in page units.
     */
    public Matrix baseMatrix = new Matrix();
    /**
     * draw installs this on the target canvas in place of that canvas's own matrix, so it carries
     * the whole view transform.
     */
    public final Matrix drawMatrix = new Matrix();
    public float[] matrixValues = new float[9];
    public float[] tempValues = new float[9];
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Canvas mCanvas;
    public Picture pagePicture;
    public BitmapDrawable mBitmapDrawable;
    public final boolean preview;
    public final int blackColor = Color.parseColor("#000000");
    /**
     * Packed colour of the palette entry that refreshPaint last highlighted. refreshPaint uses it
     * to repaint that colour's regions without the pattern when the selection moves.
     */
    public int currentColor = -1;
    public SvgDocument document;
    public final int defaultColor;
    /**
     * While true, the next non-preview draw replays the saved progress from paintedIds. draw then
     * clears it, so the replay happens once.
     */
    public boolean updateNeedFlag = true;
    public ColorPaintFinishedListener callback = null;
    public AutoPlayListener paintListener = null;
    public PaintProgressListener progressListener = null;
    public BitmapShader backgroundPattern;
    /**
     * draw shows layers 0 to visibleLayers - 2, so the default of 2 shows only layer 0.
     */
    public int visibleLayers = 2;
    public String currentFillColor = PALETTE_DEFAULT;
    /**
     * Comma-terminated list of painted path ids, for example "4,17,". paintAt appends to it and
     * isPainted reads it.
     */
    public String paintedIds = PALETTE_DEFAULT;
    public int revision = 0;
    /**
     * One slot per layer key, 0 to 39. buildLayer fills a slot, or sets it to null when that layer
     * has no items left.
     */
    public Picture[] layerPictures = new Picture[40];
    public PictureDrawable[] layerDrawables = new PictureDrawable[40];
    public boolean firstPaint = true;
    public final Matrix tempMatrix = new Matrix();
    /**
     * Semicolon-terminated list of finished colours in the order they were finished, for example
     * "A;B;". paintAt appends to it and beginPass reads it.
     */
    public String completedColors = PALETTE_DEFAULT;
    public int selectedIndex = -1;
    /**
     * Colour names queued by beginPass: the whole palette when nothing is finished yet, otherwise
     * the finished colours in order.
     */
    public final ArrayList pendingColors = new ArrayList();
    public boolean fullRedraw = false;

    /**
     * Delay in milliseconds before beginPass posts its first message. beginPass spreads
     * totalDelayBudget over the colour count and clamps the result to 2..150.
     */
    public int messageDelay = 2;
    public final int totalDelayBudget = 5000;
    public int progressCount = 0;

    public com.facebook.internal.MainThreadHandler frameHandler = new com.facebook.internal.MainThreadHandler(this);

    /** Whether the "id," list paintedIds holds pathId as a whole entry: "11," does not hold "1". */
    static boolean isPainted(String paintedIds, String pathId) {
        // The leading comma lets the first entry match too: with "3,11," the tested text is
        // ",3,11,", which holds ",3,".
        return ("," + paintedIds).contains("," + pathId + ",");
    }

    public ColoringDrawable(Context context1, SvgDocument doc, RenderOptions options, boolean isPreview,
            String paintedIds, String currentFillColor) {
        this.context = context1;
        this.preview = isPreview;
        this.paintedIds = paintedIds;
        this.currentFillColor = currentFillColor;
        this.zoomScale = 1.6F;
        // Editor pages get a 4000-pixel square (2500 × 1.6). The branches below shrink it to 1000
        // for previews and to 2500 before API 23.
        this.height = this.width = (int) (2500.0F * zoomScale);
        if (isPreview) {
            this.height = this.width = (int) (1000.0F);
        } else if (AppState.sdkInt < 23) {
            this.width = 2500;
            this.height = 2500;
        }

        this.document = doc;
        this.defaultColor = ContextCompat.getColor(context1, R.color.puzzle_green);

        // The page picture is recorded at the bitmap size, so it is drawn into the bitmap without
        // scaling.
        pagePicture = document.render(width, height, options);

        PictureDrawable pictureDrawable1 = new PictureDrawable(pagePicture);
        pictureDrawable1.setBounds(0, 0, width, width);
        // RGB_565 stores two bytes per pixel and no alpha, so a 4000 × 4000 page takes 32,000,000
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, this.height, Bitmap.Config.RGB_565);
        bitmap.getByteCount();
        mCanvas = new Canvas(bitmap);
        // The filter clears no flags and adds anti-aliasing and bitmap filtering to everything
        // drawn later, including the paths painted by taps.
        mCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The background is filled first, so areas the page picture leaves transparent show
        // defaultColor in the opaque bitmap.
        mCanvas.drawColor(this.defaultColor);
        mCanvas.drawPicture(pagePicture, new Rect(0, 0, width, width));
        mBitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
        mBitmapDrawable.setBounds(0, 0, this.pagePicture.getWidth(), this.pagePicture.getHeight());

        baseMatrix.getValues(matrixValues);

        outlinePaint.setAntiAlias(true);
        textPaint.setAntiAlias(true);

        // The matrix is set only after the page picture is drawn, so it scales later path drawing
        // and not the picture. The number layers and the highlight pattern exist only outside
        // previews.
        if (!preview) {
            float scale = 1.6F;
            if (AppState.sdkInt < 23) {
                scale = 1.0F;
            }
            // A path point at 2500 lands on pixel 4000 with scale 1.6, or on pixel 2500 with scale
            // 1.0, which is the bitmap's edge in each case.
            baseMatrix.setScale(scale, scale);
            mCanvas.setMatrix(baseMatrix);

            // Уже закрашенные области убираются из слоёв с номерами
            for (int i = 0; i < 40; i++) {
                // Layer keys are the decimal strings "0" to "39". A null layers map or a null
                // paintedIds leaves every layer unchanged.
                HashMap layers = document.layers;
                List layerMasks;
                if (layers == null) {
                    layerMasks = null;
                } else {
                    layerMasks = (List) layers.get(String.valueOf(i));
                }
                if (layerMasks != null && layerMasks.size() > 0) {
                    HashMap layers1 = document.layers;
                    layerMasks = layers1 == null ? null : (List) layers1.get(String.valueOf(i));
                    Iterator each = layerMasks.iterator();
                    while (each.hasNext()) {
                        MaskItem pathEntry = (MaskItem) each.next();
                        if (pathEntry != null && paintedIds != null && isPainted(paintedIds, pathEntry.pathId)) {
                            // Removing through the iterator keeps the scan valid while the list
                            // shrinks.
                            each.remove();
                        }
                    }
                }
            }

            int i = 0;
            while (true) {
                if (i >= 40) {
                    break;
                }
                // Records the number picture for layer i. Layers with no items get null slots.
                buildLayer(i);
                i++;
            }

            // Шахматный узор для подсветки областей выбранного цвета
            ShadingPainter ps = ShadingColors.Instance().getCurrentPainter(this.context);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A 48-pixel tile split into four 24-pixel squares. The first colour fills the
            // top-left and bottom-right squares, the second colour fills the other two, and REPEAT
            // tiles the pattern across any path.
            Bitmap b = Bitmap.createBitmap(48, 48, Bitmap.Config.RGB_565);
            Canvas c = new Canvas(b);
            c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            p.setColor(Color.parseColor(ps.getFirst()));
            c.drawRect(0, 0, 48 / 2, 48 / 2, p);
            c.drawRect(48 / 2, 48 / 2, 48, 48, p);
            p.setColor(Color.parseColor(ps.getSecond()));
            c.drawRect(48 / 2, 0, 48, 48 / 2, p);
            c.drawRect(0, 48 / 2, (48 / 2), 48, p);
            backgroundPattern = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        } else {
            // For a preview, 1000 / 2500 gives a scale of 0.4 on both axes.
            float scaleX = this.width / 2500.0F;
            float scaleY = this.height / 2500.0F;
            baseMatrix.setScale(scaleX, scaleY);
            mCanvas.setMatrix(baseMatrix);
        }
    }

    /**
     * Frees the bitmap and drops every reference. The painting methods read the fields nulled
     * here, so none of them should run afterwards.
     */
    public final void release() {
        this.context = null;
        if (this.frameHandler != null) {
            // Pending messages 4001 and 4002 are removed before the handler is dropped, so neither
            // is handled after release.
            this.frameHandler.removeMessages(4001);
            this.frameHandler.removeMessages(4002);
            this.frameHandler = null;
        }

        if (this.baseMatrix != null) {
            this.baseMatrix = null;
        }

        this.matrixValues = null;
        this.tempValues = null;
        this.pagePicture = null;
        if (this.mCanvas != null) {
            // Clears the bitmap through its canvas before the bitmap is recycled below.
            this.mCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mCanvas = null;
        }

        if (this.mBitmapDrawable != null && this.mBitmapDrawable.getBitmap() != null && !this.mBitmapDrawable.getBitmap().isRecycled()) {
            this.mBitmapDrawable.getBitmap().recycle();
        }

        this.mBitmapDrawable = null;
        this.textPaint = null;
        this.outlinePaint = null;
        this.backgroundPattern = null;
        this.bounds = null;
        if (this.document != null) {
            this.document.release();
            this.document = null;
        }

        this.layerPictures = null;
        this.layerDrawables = null;
        this.progressListener = null;
        this.callback = null;
    }

    // ---------------- Вспомогательные методы окраски ----------------
    public final synchronized void paintAt(PointF point, Matrix matrix) {
        // Fills the first unpainted region of the selected colour that overlaps a small box around
        // point, which is in page units. matrix is the view matrix and is read only for its X
        // scale. With no selection, the palette's first colour is used.
        if (this.currentFillColor == null || this.currentFillColor.equalsIgnoreCase(PALETTE_DEFAULT)) {
            this.currentFillColor = ((PaletteColor) ColorPalette.instance().colors.get(0)).colorName;
        }

        // colorMap holds only the regions not yet painted for each colour, so a missing or empty
        // list means there is nothing to fill.
        List layer = (List) this.document.colorMap.get(this.currentFillColor);
        if (layer != null && layer.size() > 0) {
            // Happens once per drawable: the first tap on a colour with regions left marks the
            // user as having painted and logs one event.
            if (this.firstPaint) {
                Object aBoolean = PrefsHelper.getValue(this.context, "sp:user:painting", false);
                if (!(aBoolean instanceof Boolean) || !((Boolean) aBoolean).booleanValue()) {
                    PrefsHelper.putValue(this.context, "sp:user:painting", true);
                }

                Analytics.logEvent(this.context, "pic_painting_first", AppState.pictureCategory + "," + AppState.itemId);
                this.firstPaint = false;
            }

            Region region = new Region();
            RectF rec = new RectF();
            // A null list is reset so that the concatenation below does not start with "null".
            if (this.paintedIds == null) {
                this.paintedIds = PALETTE_DEFAULT;
            }

            for (int i = 0; i < layer.size(); i++) {
                if (layer.get(i) != null) {
                    ((MaskItem) layer.get(i)).path.computeBounds(rec, true);
                    Path path = ((MaskItem) layer.get(i)).path;
                    matrix.getValues(this.tempValues);
                    // tempValues[0] is the view's X scale, so the box stays about 8 screen pixels
                    // each way: at zoom 2 it spans ±4 page units, and at zoom 0.5 it spans ±16.
                    float size = 8.0F / this.tempValues[0];
                    RectF clip = new RectF(point.x - size, point.y - size, point.x + size, point.y + size);
                    // The region is the part of the path inside the box, cut to whole units. It is
                    // non-empty only when the path overlaps the touch area.
                    region.setPath(path, new Region((int) clip.left, (int) clip.top, (int) clip.right, (int) clip.bottom));
                    if (!region.isEmpty()) {
                        // Ids already in the list are not added again.
                        if (!isPainted(this.paintedIds, ((MaskItem) layer.get(i)).pathId)) {
                            this.paintedIds = this.paintedIds + ((MaskItem) layer.get(i)).pathId + ",";
                        }

                        // Fills the region, then strokes its outline 2.5 units wide in the same
                        // colour, which spreads the colour 1.25 units past the outline.
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setColor(Color.parseColor(this.currentFillColor));
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        this.mCanvas.drawPath(((MaskItem) layer.get(i)).path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(2.5F);
                        this.mCanvas.drawPath(((MaskItem) layer.get(i)).path, paint);
                        // The region leaves its size layer and that layer is recorded again, so
                        // its number disappears. keyOf turns the size into the layer key.
                        List sizeCategory = (List) this.document.layers.get(com.bumptech.glide.NumberLayer.keyOf(((MaskItem) layer.get(i)).sizeValue));
                        MaskItem foundItem = (MaskItem) layer.get(i);
                        sizeCategory.remove(foundItem);
                        this.buildLayer(Integer.parseInt(com.bumptech.glide.NumberLayer.keyOf(((MaskItem) layer.get(i)).sizeValue)));
                        ((List) this.document.colorMap.get(this.currentFillColor)).remove(i);
                        if (this.progressListener != null) {
                            this.progressListener.onPathsPainted(1);
                        }
                        break;
                    }
                }
            }

            // The list is read again after the removal. Only the tap that empties it reports the
            // colour finished, because later taps fail the size check above.
            layer = (List) this.document.colorMap.get(this.currentFillColor);
            Objects.requireNonNull(layer);
            if (layer.size() <= 0 && this.callback != null) {
                this.completedColors = this.completedColors + this.currentFillColor + ";";
                ((ColorPickCallback) this.callback).onColorFinished(this.currentFillColor);
            }

            this.invalidateSelf();
        }
    }

    /**
     * Patterns the regions still unpainted in colorName and repaints the previously highlighted
     * colour's regions in their own fillColor. A null or empty colorName keeps currentFillColor
     * but highlights the palette's first colour.
     */
    public final void refreshPaint(boolean outlineMode, String colorName, boolean redraw) {
        if (colorName != null && !colorName.equalsIgnoreCase(PALETTE_DEFAULT)) {
            this.currentFillColor = colorName;
        }

        // An empty palette or an empty colorMap leaves the canvas and currentColor unchanged.
        ArrayList colors = ColorPalette.instance().colors;
        if (colors.size() <= 0) {
            return;
        }

        HashMap colorMap = this.document.colorMap;
        if (colorMap == null || colorMap.size() <= 0) {
            return;
        }

        if (colorName == null || colorName.equalsIgnoreCase(PALETTE_DEFAULT)) {
            colorName = ((PaletteColor) colors.get(0)).colorName;
        }

        for (int i = 0; i < colors.size(); i++) {
            PaletteColor entry = (PaletteColor) colors.get(i);
            List value = (List) colorMap.get(entry.colorName);
            if (value != null && value.size() > 0) {
                // For the selected colour, each remaining region is filled with the tiled pattern.
                if (colorName.equalsIgnoreCase(((PaletteColor) colors.get(i)).colorName)) {
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setShader(this.backgroundPattern);
                    p.setStrokeWidth(2.0F);
                    p.setStyle(Paint.Style.FILL);

                    for (int j = 0; j < value.size(); j++) {
                        this.mCanvas.drawPath(((MaskItem) value.get(j)).path, p);
                    }

                    p.setShader(null);
                } else if (this.currentColor == Color.parseColor(entry.colorName)) {
                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setStyle(Paint.Style.FILL);
                    p.setAntiAlias(true);

                    for (int j = 0; j < value.size(); j++) {
                        MaskItem maskItem = (MaskItem) value.get(j);
                        p.setColor(Color.parseColor(maskItem.fillColor));
                        p.setStyle(Paint.Style.FILL);
                        this.mCanvas.drawPath(maskItem.path, p);
                        p.setStyle(Paint.Style.STROKE);
                        p.setStrokeWidth(2.0F);
                        this.mCanvas.drawPath(maskItem.path, p);
                    }
                }
            }
        }

        if (colorName != null && !colorName.equalsIgnoreCase(PALETTE_DEFAULT)) {
            this.currentColor = Color.parseColor(colorName);
        }

        // draw passes false because it is already drawing. Other callers ask for a redraw.
        if (redraw) {
            this.invalidateSelf();
        }
    }

    /**
     * Records one layer's numbers into a reused Picture, starting a fresh recording on each call
     * so that removed regions lose their labels. A missing or empty layer clears both slots, so
     * draw skips it.
     */
    public final void buildLayer(int layerIndex) {
        HashMap layers = this.document.layers;
        List group;
        if (layers == null) {
            group = null;
        } else {
            group = (List) layers.get(String.valueOf(layerIndex));
        }
        if (group == null || group.size() <= 0) {
            this.layerPictures[layerIndex] = null;
            this.layerDrawables[layerIndex] = null;
            return;
        }

        if (this.layerPictures[layerIndex] == null) {
            this.layerPictures[layerIndex] = new Picture();
        }

        Canvas overlayCanvas = this.layerPictures[layerIndex].beginRecording(this.pagePicture.getWidth(), this.pagePicture.getHeight());
        overlayCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // The base matrix places the anchors in page units, like the paths on the bitmap.
        overlayCanvas.setMatrix(this.baseMatrix);
        this.textPaint.setColor(this.blackColor);
        this.textPaint.setTextAlign(Paint.Align.CENTER);

        for (int m = 0; m < group.size(); m++) {
            MaskItem item = (MaskItem) group.get(m);
            if (item != null) {
                float fontSize;
                // Bigger regions get bigger numbers; for example, sizeValue 45 gives 18. Every
                // number falls into one of these ranges, so only NaN reaches the final else.
                if (item.sizeValue >= 194.0F) {
                    fontSize = 34.0F;
                } else if (item.sizeValue < 194.0F && item.sizeValue > 150.0F) {
                    fontSize = 30.0F;
                } else if (item.sizeValue <= 150.0F && item.sizeValue > 90.0F) {
                    fontSize = 30.0F;
                } else if (item.sizeValue <= 90.0F && item.sizeValue > 80.0F) {
                    fontSize = 26.0F;
                } else if (item.sizeValue <= 80.0F && item.sizeValue > 70.0F) {
                    fontSize = 26.0F;
                } else if (item.sizeValue <= 70.0F && item.sizeValue > 60.0F) {
                    fontSize = 22.0F;
                } else if (item.sizeValue <= 60.0F && item.sizeValue > 50.0F) {
                    fontSize = 22.0F;
                } else if (item.sizeValue <= 50.0F && item.sizeValue > 40.0F) {
                    fontSize = 18.0F;
                } else if (item.sizeValue <= 40.0F && item.sizeValue > 30.0F) {
                    fontSize = 14.0F;
                } else if (item.sizeValue <= 30.0F && item.sizeValue > 20.0F) {
                    fontSize = 10.0F;
                } else if (item.sizeValue <= 20.0F && item.sizeValue > 10.0F) {
                    fontSize = 6.0F;
                } else if (item.sizeValue <= 10.0F && item.sizeValue > 5.0F) {
                    fontSize = 4.0F;
                } else if (item.sizeValue <= 5.0F) {
                    fontSize = 2.0F;
                } else {
                    fontSize = 1.0F;
                }

                // Tablets double the size before the density scaling below.
                if (AppState.isTablet) {
                    fontSize *= 2.0F;
                }

                // Converts to pixels and rounds by adding 0.5 before truncation: 18 at
                // scaledDensity 2 gives 36.5, which becomes 36.
                this.textPaint.setTextSize((int) (fontSize * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5F));
                // Номер цвета в палитре, считая с единицы
                int colorIndex = 0;
                // A null fillKey shows 0. A colour missing from colorQueue shows its size.
                if (item.fillKey != null) {
                    Iterator it = ColorPalette.instance().colorQueue.iterator();
                    String palette = item.fillKey;
                    while (it.hasNext()) {
                        PaletteColor entry = (PaletteColor) it.next();
                        ++colorIndex;
                        if (palette.equalsIgnoreCase(entry.colorName)) {
                            break;
                        }
                    }
                }

                String number = String.valueOf(colorIndex);
                float posX = item.anchor.x;
                float posY = item.anchor.y;
                // Ascent is negative, so subtracting half of descent plus ascent lowers the
                // baseline and centres the digits on the anchor. Ascent -28 with descent 7 gives
                // -10.5, so the baseline sits 10.5 below the anchor.
                float r = this.textPaint.descent();
                float s = this.textPaint.ascent();
                r = (r + s) / 2.0F;
                overlayCanvas.drawText(number, posX, posY - r, this.textPaint);
            }
        }

        this.layerPictures[layerIndex].endRecording();
        // The drawable wraps this same Picture object, so later recordings show through it without
        // creating a new drawable.
        if (this.layerDrawables[layerIndex] == null) {
            this.layerDrawables[layerIndex] = new PictureDrawable(this.layerPictures[layerIndex]);
        }

        this.layerDrawables[layerIndex].setBounds(0, 0, this.pagePicture.getWidth(), this.pagePicture.getHeight());
    }

    // ---------------- Жизненный цикл Drawable API ----------------
    @Override
    public final void draw(Canvas canvas) {
        // Replaces the canvas's matrix with drawMatrix, so the bitmap and the layers are placed
        // only by the view transform.
        canvas.setMatrix(this.drawMatrix);
        if (this.mBitmapDrawable != null) {
            // Bounds under 10 pixels on a side are only logged, and drawing still goes ahead.
            if (this.getBounds().height() < 10 || this.getBounds().width() < 10) {
                Analytics.logEvent(this.context, "svg_draw_err", "canvas err:" + this.getBounds().height() + "," + this.getBounds().width() + ", itemId:" + AppState.itemId);
            }

            this.mBitmapDrawable.draw(canvas);
        } else {
            Analytics.logEvent(this.context, "svg_draw_err", "mBitmapDrawable is null, itemId:" + AppState.itemId);
        }

        String cur;
        // Runs on the first non-preview draw only. It restores the highlight and replays the
        // regions saved in paintedIds.
        if (this.updateNeedFlag && !this.preview) {
            this.refreshPaint(true, null, false);
            // The replay needs both a non-empty paintedIds and a selected colour. Otherwise only
            // the highlight is drawn.
            if (this.paintedIds != null && this.currentFillColor != null && !this.paintedIds.equalsIgnoreCase(PALETTE_DEFAULT) && !this.currentFillColor.equalsIgnoreCase(PALETTE_DEFAULT)) {
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setStyle(Paint.Style.FILL);
                p.setAntiAlias(true);
                this.textPaint.setColor(this.blackColor);

                for (Object aColorMap : this.document.colorMap.entrySet()) {
                    // The key is the entry's text before the first "=", since HashMap entries
                    // print as key=value.
                    String colorKey = aColorMap.toString().split("=")[0];
                    List entry2 = (List) document.colorMap.get(colorKey);
                    Objects.requireNonNull(entry2);
                    Iterator defaultColor2 = entry2.iterator();

                    while (defaultColor2.hasNext()) {
                        MaskItem m = (MaskItem) defaultColor2.next();
                        // Painted regions are drawn in their fillKey colour and removed from
                        // colorMap, so the lists again hold only unpainted regions, as paintAt
                        // expects.
                        if (m != null && isPainted(this.paintedIds, m.pathId)) {
                            cur = m.fillKey;
                            // A region of the selected colour gets the pattern first, and the
                            // solid fill after it covers the same path.
                            if (cur.equalsIgnoreCase(this.currentFillColor)) {
                                this.textPaint.setShader(this.backgroundPattern);
                                this.textPaint.setColor(this.blackColor);
                                this.mCanvas.drawPath(m.path, this.textPaint);
                                this.textPaint.setShader(null);
                            }

                            p.setColor(Color.parseColor(m.fillKey));
                            p.setStyle(Paint.Style.FILL);
                            this.mCanvas.drawPath(m.path, p);
                            p.setStyle(Paint.Style.STROKE);
                            p.setStrokeWidth(2.0F);
                            this.mCanvas.drawPath(m.path, p);
                            defaultColor2.remove();
                        }
                    }
                }

                // Colours whose lists are now empty are flagged finished. This step runs only when
                // a callback is set.
                for (int i = 0; i < ColorPalette.instance().colors.size(); i++) {
                    PaletteColor key = (PaletteColor) ColorPalette.instance().colors.get(i);
                    if (key != null && this.document.colorMap.get(key.colorName) != null && ((List) this.document.colorMap.get(key.colorName)).size() <= 0 && this.callback != null) {
                        int j = 0;

                        while (true) {
                            if (j >= ColorPalette.instance().colors.size()) {
                                break;
                            }

                            if (((PaletteColor) ColorPalette.instance().colors.get(j)).colorName.equalsIgnoreCase(key.colorName)) {
                                ((PaletteColor) ColorPalette.instance().colors.get(j)).finished = true;
                                break;
                            }

                            ++j;
                        }
                    }
                }

                ColorPickCallback colorPickCallback = (ColorPickCallback) this.callback;
                ColorPalette palette = ColorPalette.instance();
                // Завершённые цвета переносятся в конец палитры
                ArrayList finishedColors = new ArrayList<>();
                ArrayList paletteColors = palette.colors;
                Iterator iterator = paletteColors.iterator();
                while (iterator.hasNext()) {
                    PaletteColor color = (PaletteColor) iterator.next();
                    if (color.finished) {
                        finishedColors.add(color);
                        iterator.remove();
                    }
                }
                // Order is kept within both groups: with A finished, [A, B, C] becomes [B, C, A].
                paletteColors.addAll(finishedColors);
                GameActivity activity = colorPickCallback.activity;
                // The adapter rebuilds its list from the reordered palette and returns a colour
                // name. A non-empty result becomes the picked colour.
                String selected = activity.mColorPickAdapter.refreashColorList(ColorPalette.instance().colors);
                if (selected != null && !selected.equalsIgnoreCase(PALETTE_DEFAULT)) {
                    activity.mOPImageView.switchPickColor(selected);
                }
            }

            // Cleared even when nothing was replayed, so later draws skip this block.
            this.updateNeedFlag = false;
        }

        if (this.layerDrawables != null) {
            // Number layers are drawn after the bitmap, so the digits sit above the colours. Null
            // slots are empty layers.
            for (int n = 0; n < this.visibleLayers - 1; n++) {
                if (this.layerDrawables[n] != null) {
                    canvas.drawPicture(this.layerDrawables[n].getPicture());
                }
            }
        }

    }

    /**
     * Starts a pass: rebuilds pendingColors, repaints every unpainted region in its fillColor,
     * then posts message 4001 to frameHandler after messageDelay milliseconds.
     */
    public final void beginPass(boolean fullReload) {
        this.fullRedraw = fullReload;

        this.progressCount = 0;
        this.pendingColors.clear();
        // With no finished colours the queue is the whole palette. Otherwise it is the finished
        // colours in order: "A;B;" gives [A, B], because split drops the trailing empty piece and
        // any other empty piece is skipped.
        if (this.completedColors == null || this.completedColors.equalsIgnoreCase(PALETTE_DEFAULT)) {
            for (int i = 0; i < ColorPalette.instance().colors.size(); i++) {
                this.pendingColors.add(((PaletteColor) ColorPalette.instance().colors.get(i)).colorName);
            }
        } else {
            String[] split = this.completedColors.split(";");

            for (int i = 0; i < split.length; i++) {
                if (!split[i].equalsIgnoreCase(PALETTE_DEFAULT)) {
                    pendingColors.add(split[i]);
                }
            }
        }

        if (this.document.colorMap != null) {
            // Draws in page units again. textPaint's default fill style returns each unpainted
            // region to its fillColor.
            mCanvas.setMatrix(this.baseMatrix);

            for (Object hpm : this.document.colorMap.entrySet()) {
                String hps2 = hpm.toString().split("=")[0];
                List hpm2 = (List) document.colorMap.get(hps2);
                if (hpm2 != null && hpm2.size() > 0) {
                    for (int k = 0; k < hpm2.size(); k++) {
                        this.textPaint.setColor(Color.parseColor(((MaskItem) hpm2.get(k)).fillColor));
                        mCanvas.drawPath(((MaskItem) hpm2.get(k)).path, textPaint);
                    }
                }
            }
        }

        int s = this.document.colorMap.size();
        // Spreads 5000 ms over the colour count and clamps the result to 2..150: 20 colours give
        // 250, so 150; 50 give 100; 4000 give 1, so 2.
        messageDelay = totalDelayBudget / s;
        if (messageDelay < 2) {
            messageDelay = 2;
        }

        if (messageDelay > 150) {
            messageDelay = 150;
        }

        frameHandler.sendEmptyMessageDelayed(4001, (long) messageDelay);
    }

    // ---------------- Геттеры размеров ----------------
    @Override
    public final int getIntrinsicHeight() {
        // After release pagePicture is null, so 2500 is reported.
        return this.pagePicture == null ? 2500 : this.pagePicture.getHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.pagePicture == null ? 2500 : this.pagePicture.getWidth();
    }

    /**
     * Alpha and colour filters are ignored, and getOpacity always reports TRANSLUCENT.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
