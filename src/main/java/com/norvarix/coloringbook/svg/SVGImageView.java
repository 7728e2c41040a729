/*
 * An ImageView that loads an SVG coloring page, indexes its fillable paths by fill color and by
 * layer, and shows them through a ColoringDrawable that tracks which paths are painted. Resource,
 * URI, asset and stream loads hand off to ResourceLoadTask or a one-thread executor, while setSVG,
 * setCSS and setFromString build the drawable at once through doRender. doRender refills the
 * document's colorMap, originalPathsByColor and layers maps; drawColor then empties the colorMap
 * entry of the chosen color as its paths are painted, while originalPathsByColor stays whole for
 * downloadVideo's frame export. Queries return 0, false or an empty string while no drawable
 * exists, and after clear() every doRender reports cancellation instead of building.
 */
package com.norvarix.coloringbook.svg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import android.support.v4.media.DispatchTask;
import app.ui.CallbackHub;
import ads.callbacks.RewardedCallbackHolder;
import ads.manager.AdList;
import ads.manager.PrefsHelper;
import ads.adapters.ImageAdapter;
import listeners.ColorPaintFinishedListener;
import listeners.InitPaintDrawableListener;
import listeners.PaintProgressListener;
import com.norvarix.coloringbook.ColorPickCallback;
import analytics.Analytics;
import state.AppState;
import files.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.norvarix.coloringbook.R;

public class SVGImageView extends AppCompatImageView {
    /**
     * The preview flag, filled ids and pick color set by setInputStream are passed into each
     * ColoringDrawable that doRender builds.
     */
    protected boolean mIsPreviewMode = false;
    /**
     * Parsed document that doRender indexes; clear() releases and nulls it.
     */
    public SvgDocument mSvgData = null;
    public Context ctx;
    /**
     * Built afresh by each doRender and installed as the image; every painting query reads its
     * state from here, and recycleDrawableLayer releases it.
     */
    public ColoringDrawable mSvgLayerDrawable = null;
    
    private InitPaintDrawableListener mInitPaintDrawableListener;
    private ColorPaintFinishedListener mColorPaintFinishedListener;
    private String mFilledIds = "";
    private String mPickColor = "";
    /**
     * Holds the CSS rules from the layout attribute, setCSS or setSVG with CSS; the same object
     * goes to each new drawable, and clear() nulls it.
     */
    private RenderOptions renderOptions = new RenderOptions();
    /**
     * Set by clear() and never reset in this class, so each later doRender reports -2 instead of
     * building.
     */
    private boolean mIsCalledClearFun = false;

    /**
     * This constructor reads no layout attributes, so no CSS or source is applied.
     */
    public SVGImageView(Context paramContext) {
        super(paramContext);
        this.ctx = paramContext;
    }

    public SVGImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet, 0);
        this.ctx = paramContext;
        init(paramAttributeSet, 0);
    }

    public SVGImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.ctx = paramContext;
        init(paramAttributeSet, paramInt);
    }

    /**
     * Reports to the init listener: -2 once clear() has run, -1 with no document, 0 once the
     * drawable is installed. The clear() check comes first because clear() also nulls
     * renderOptions, which would otherwise reach the drawable constructor.
     */
    public final void doRender() {
        if (mIsCalledClearFun) {
            if (mInitPaintDrawableListener != null) {
                mInitPaintDrawableListener.onInit(-2, "svg parse canceled");
            }
            return;
        } else if (mSvgData == null) {
            if (mInitPaintDrawableListener != null) {
                mInitPaintDrawableListener.onInit(-1, "svg data is null");
            }
            return;
        }

        // Index every fillable path by its fill key and by its layer before building the drawable,
        // afresh on each call.
        mSvgData.pathCount = 0;
        mSvgData.colorMap.clear();
        mSvgData.originalPathsByColor.clear();
        mSvgData.layers.clear();
        ArrayList maskItems = new ArrayList();
        SvgDocument.collectPaths(maskItems, mSvgData.rootElement);
        maskItems.size();
        for (int i = 0; i < maskItems.size(); i++) {
            MaskItem item = (MaskItem) maskItems.get(i);
            // Paths with a null or empty fill key are left out of pathCount and of all three maps,
            // so they never count as paintable.
            if (item.fillKey != null && !item.fillKey.equalsIgnoreCase("")) {
                // getColorPrecent divides by pathCount.
                mSvgData.pathCount = mSvgData.pathCount + 1;
                if (!mSvgData.colorMap.containsKey(item.fillKey)) {
                    ArrayList list = new ArrayList();
                    list.add(item);
                    mSvgData.colorMap.put(item.fillKey, list);
                } else {
                    ((List) mSvgData.colorMap.get(item.fillKey)).add(item);
                }
                // A second, separate list per key: drawColor empties the colorMap list as a color
                // is painted, while downloadVideo still needs every path of each color from this
                // one.
                if (!mSvgData.originalPathsByColor.containsKey(item.fillKey)) {
                    ArrayList list = new ArrayList();
                    list.add(item);
                    mSvgData.originalPathsByColor.put(item.fillKey, list);
                } else {
                    ((List) mSvgData.originalPathsByColor.get(item.fillKey)).add(item);
                }

                // Items are also grouped by the key keyOf derives from sizeValue; drawColor
                // removes painted items from these groups and rebuilds the affected layer.
                String layerKey = com.bumptech.glide.NumberLayer.keyOf(item.sizeValue);
                if (!mSvgData.layers.containsKey(layerKey)) {
                    mSvgData.layers.put(layerKey, new ArrayList());
                }
                ((List) mSvgData.layers.get(layerKey)).add(item);
            }
        }

        // The drawable gets the renderOptions field, with the CSS parsed so far.
        mSvgLayerDrawable = new ColoringDrawable(getContext(), mSvgData, renderOptions, mIsPreviewMode, mFilledIds, mPickColor);
        // A callback the drawable set for itself is kept; the stored listener only fills the gap,
        // and setColorFinishedListener can still replace it later.
        if (mSvgLayerDrawable.callback == null && mColorPaintFinishedListener != null) {
            mSvgLayerDrawable.callback = mColorPaintFinishedListener;
        }
        setImageDrawable(mSvgLayerDrawable);
        if (mInitPaintDrawableListener != null) {
            mInitPaintDrawableListener.onInit(0, "init ok");
        }
    }

    /**
     * Layout attribute 0 is CSS text, parsed before any source is loaded so a build on this thread
     * already sees it. Attribute 1 is tried as a resource id, then as a URI, then as an asset
     * name, and last as raw SVG markup; the TypedArray is recycled in finally, on the early
     * returns too.
     */
    private void init(AttributeSet attributeSet, int i) {
        // In the layout editor no attributes are read and nothing is loaded.
        if (isInEditMode()) return;

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.SVGImageView, i, 0);
        try {
            String string = typedArray.getString(0);
            if (string != null) {
                com.bumptech.glide.manager.CssReader cssParser = new com.bumptech.glide.manager.CssReader();
                CssScanner scanner = new CssScanner(string);
                scanner.begin();
                renderOptions.cssRules = cssParser.read(scanner);
            }

            int resourceId = typedArray.getResourceId(1, -1);
            if (resourceId != -1) {
                setImageResource(resourceId);
                return;
            }

            String string2 = typedArray.getString(1);
            if (string2 == null) {
                return;
            }

            // A URI counts as handled once its stream opens, before any parsing happens.
            if (internalSetImageURI(Uri.parse(string2))) {
                return;
            }
            if (internalSetImageAsset(string2)) {
                return;
            }
            // Reached only when attribute 1 is neither a resource, an openable URI nor an asset,
            // so the text itself is parsed as SVG.
            setFromString(string2);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Returns true as soon as the stream opens. Parsing runs on privateSetInputStream's
     * single-thread executor, so false only means the asset could not be opened.
     */
    private boolean internalSetImageAsset(String assetName) {
        try {
            InputStream open = getContext().getAssets().open(assetName);
            return privateSetInputStream(open);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same contract as the asset variant: false only when the content resolver cannot open the
     * URI.
     */
    private boolean internalSetImageURI(Uri uri) {
        try {
            InputStream openInputStream = getContext().getContentResolver().openInputStream(uri);
            return privateSetInputStream(openInputStream);
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * Submits a DispatchTask with code 22, the stream and a CallbackHub wrapping this view to a
     * new one-thread executor. shutdown() right after submit lets that task finish and then ends
     * the thread; each call gets its own executor, so two loads can run at once. True means only
     * that the task was queued; false when creating or submitting throws.
     */
    private boolean privateSetInputStream(InputStream inputStream) {
        try {
            CallbackHub callbackHub = new CallbackHub(this);
            ExecutorService executor = Executors.newFixedThreadPool(1);
            executor.submit(new DispatchTask(22, callbackHub, inputStream));
            executor.shutdown();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
            return false;
        }
    }

    /**
     * Parses and renders on the calling thread. On a parse error only a log line is written:
     * mSvgData keeps its old value and no listener is told.
     */
    private void setFromString(String svg) {
        try {
            mSvgData = (new SvgParser().parse(new ByteArrayInputStream(svg.getBytes())));
            doRender();
        } catch (SvgParseException e) {
            Log.e("SVGImageView", "Could not find SVG at: " + svg);
        }
    }

    /**
     * Forwards to the drawable's beginPass; no effect before a drawable exists.
     */
    public void autoPlay(boolean autoPlay) {
        if (null == mSvgLayerDrawable) {
            return;
        } 
        mSvgLayerDrawable.beginPass(autoPlay);
    }

    /**
     * The cancel flag is set first, then the parser held in the static SvgDocument.currentParser
     * is flagged, whichever view started it, and the document is freed. Listeners and ctx are
     * dropped; the drawable and the shown image are left for recycleDrawableLayer.
     */
    public void clear() {
        mIsCalledClearFun = true;
        if (SvgDocument.currentParser != null) {
            SvgDocument.currentParser.cancelled = true;
        }
        try {
            this.ctx = null;
            if (mSvgData != null) {
                mSvgData.release();
                mSvgData = null;
            }
            if (renderOptions != null) {
                renderOptions = null;
            }
            this.mInitPaintDrawableListener = null;
            this.mColorPaintFinishedListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Frames are 1080x1080: the finished image file, one cumulative frame per color, then the
     * finished image again. Handler codes: 1001 with no drawable, -1001 when no color yields a
     * frame or another step throws, -10011 when the adapter fails to start.
     */
    public void downloadVideo(Context context, Handler handler, String itemId, String videoPath, boolean addWatermark) {
        if (mSvgLayerDrawable != null) {
            try {
                // One frame per palette color, each adding that color's paths on top of the previous ones.
                ArrayList arrayList = new ArrayList();
                // The base frame is the document rendered with a fresh RenderOptions, so without
                // the view's CSS, over the drawable's default color; canvas keeps drawing onto
                // this bitmap, so it holds every color added so far.
                Picture picture = mSvgLayerDrawable.document.render(1080, 1080, new RenderOptions());
                PictureDrawable pictureDrawable = new PictureDrawable(picture);
                pictureDrawable.setBounds(0, 0, 1080, 1080);
                Bitmap bitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                canvas.drawColor(mSvgLayerDrawable.defaultColor);
                canvas.drawPicture(picture, new Rect(0, 0, 1080, 1080));
                Matrix matrix = new Matrix();
                // The matrix maps a 2500-unit square onto the 1080-pixel frame: 1080/2500 = 0.432,
                // so a point at 1250 lands at 540, the frame center.
                matrix.setScale(1080f / 2500f, 1080f / 2500f);
                canvas.setMatrix(matrix);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Bitmap coloredBitmap;
                // The finished picture is read from the file Analytics.getImageFile names for this
                // item; it becomes the first frame and, after the color frames, the last.
                try (FileInputStream in = new FileInputStream(Analytics.getImageFile(context, itemId))) {
                    coloredBitmap = BitmapFactory.decodeStream(in);
                }
                Bitmap watermarkBitmap = null;
                int i = 0;
                int i2 = 0;
                // With a watermark, the finished image gets it merged in, and its size is kept for
                // placing it on the color frames: width in i2, height in i.
                if (addWatermark) {
                    watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.watermark);
                    coloredBitmap = FileUtils.mergeBitmaps(coloredBitmap, watermarkBitmap);
                    i2 = watermarkBitmap.getWidth();
                    i = watermarkBitmap.getHeight();
                }
                arrayList.add(coloredBitmap);
                // The order of this list sets the frame order. When it is empty it is filled with
                // every palette color name, which also changes the drawable's own list.
                List<String> list = mSvgLayerDrawable.pendingColors;
                if (list.isEmpty()) {
                    for (PaletteColor color : (ArrayList<PaletteColor>) ColorPalette.instance().colors) {
                        list.add(color.colorName);
                    }
                }
                for (int i3 = 0; i3 < list.size(); i3++) {
                    String str3 = list.get(i3);
                    List<MaskItem> path = (List<MaskItem>) mSvgLayerDrawable.document.originalPathsByColor.get(str3);
                    // A color with no entry or no paths in originalPathsByColor adds no frame.
                    if (path != null && path.size() > 0) {
                        // Each frame copies the accumulating bitmap, so it shows all earlier
                        // colors; this color's paths go onto both the copy and the base canvas, so
                        // the next frame includes them too.
                        Bitmap coloredFrame = bitmap.copy(Bitmap.Config.RGB_565, true);
                        Canvas canvas2 = new Canvas(coloredFrame);
                        canvas2.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        canvas2.setMatrix(matrix);
                        // Color.parseColor throws on a name it cannot parse, which ends the export
                        // through the outer catch with -1001.
                        paint.setColor(Color.parseColor(str3));
                        for (int j = 0; j < path.size(); j++) {
                            canvas2.drawPath(path.get(j).path, paint);
                            canvas.drawPath(path.get(j).path, paint);
                        }
                        if (addWatermark) {
                            // Placed 5 units in from the bottom-right corner of the 2500 square,
                            // before the 0.432 scale; a 200-wide watermark starts at x = 2295.
                            canvas2.drawBitmap(watermarkBitmap, 2500 - 5 - i2, 2500 - 5 - i, null);
                        }
                        arrayList.add(coloredFrame);
                    }
                }
                // A list holding only the first finished frame means no color produced a frame.
                if (arrayList.size() <= 1) {
                    Message message = Message.obtain();
                    message.what = -1001;
                    message.obj = "video frame empty";
                    handler.sendMessage(message);
                    return;
                }
                arrayList.add(coloredBitmap);
                // The frames go to ImageAdapter with a RewardedCallbackHolder built from the
                // context, output path, handler and item id; a start failure is posted through the
                // holder's handler.
                RewardedCallbackHolder callbackHolder = new RewardedCallbackHolder(context, videoPath, handler, itemId);
                AdList frames = new AdList(arrayList);
                try {
                    new ImageAdapter(frames, callbackHolder, videoPath).execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                    String errorMessage = e.getMessage();
                    Message message = Message.obtain();
                    message.what = -10011;
                    message.obj = errorMessage;
                    ((Handler) callbackHolder.handler).sendMessage(message);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
                handler.obtainMessage(-1001, e3.getMessage()).sendToTarget();
            }
        } else {
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * Paints every remaining path of the current pick color onto the drawable's canvas in one
     * call, records the ids, updates layers and progress, and marks the color finished.
     * invalidateSelf sits outside the try, so the view redraws even when a step throws partway.
     */
    public void drawColor() {
        if (mSvgLayerDrawable == null) {
            return;
        }
        String str = mSvgLayerDrawable.currentFillColor;
        if (str == null || str.equalsIgnoreCase("")) {
            return;
        }
        try {
            List<MaskItem> list = (List<MaskItem>) mSvgLayerDrawable.document.colorMap.get(mSvgLayerDrawable.currentFillColor);
            if (list == null) {
                return;
            }
            if (list.size() == 0) {
                return;
            }
            // paintedIds is a comma-terminated id list such as "12,40,"; a null list starts empty
            // so the appends below work.
            if (mSvgLayerDrawable.paintedIds == null) {
                mSvgLayerDrawable.paintedIds = "";
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            for (int i = 0; i < list.size(); i++) {
                // An id already in paintedIds is not appended again, so repeats do not raise
                // getColorPrecent; the path is still drawn.
                if (!ColoringDrawable.isPainted(mSvgLayerDrawable.paintedIds, ((MaskItem) list.get(i)).pathId)) {
                    ColoringDrawable drawable = mSvgLayerDrawable;
                    drawable.paintedIds = drawable.paintedIds + ((MaskItem) list.get(i)).pathId + ",";
                }
                paint.setColor(Color.parseColor(mSvgLayerDrawable.currentFillColor));
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                // Each path is filled, then stroked in the same color with width 2.5 along its
                // outline.
                mSvgLayerDrawable.mCanvas.drawPath(((MaskItem) list.get(i)).path, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2.5f);
                mSvgLayerDrawable.mCanvas.drawPath(((MaskItem) list.get(i)).path, paint);
                // The painted item leaves its layer group, and that layer is rebuilt from the
                // items that remain.
                SvgDocument document = mSvgLayerDrawable.document;
                ((List) document.layers.get(com.bumptech.glide.NumberLayer.keyOf(((MaskItem) list.get(i)).sizeValue))).remove((MaskItem) list.get(i));
                mSvgLayerDrawable.buildLayer(Integer.valueOf(com.bumptech.glide.NumberLayer.keyOf(((MaskItem) list.get(i)).sizeValue)));
            }
            // The listener receives the number of paths painted by this call, not a running total.
            if (mSvgLayerDrawable.progressListener != null) {
                mSvgLayerDrawable.progressListener.onPathsPainted(list.size());
            }
            ((List) mSvgLayerDrawable.document.colorMap.get(mSvgLayerDrawable.currentFillColor)).clear();
            // Emptying the list makes hasPickColor false for this color and lowers
            // getAllPathCount, while originalPathsByColor keeps its paths.
            List remaining = (List) mSvgLayerDrawable.document.colorMap.get(mSvgLayerDrawable.currentFillColor);
            if (remaining != null && remaining.size() <= 0) {
                // The color is appended to completedColors as "color;" and announced only when a
                // callback is attached; that callback must also be a ColorPickCallback, or the
                // cast throws into the catch.
                if (mSvgLayerDrawable.callback != null) {
                    ColoringDrawable drawable = mSvgLayerDrawable;
                    drawable.completedColors = drawable.completedColors + mSvgLayerDrawable.currentFillColor + ";";
                    ((ColorPickCallback) mSvgLayerDrawable.callback).onColorFinished(mSvgLayerDrawable.currentFillColor);
                }
            }
            // Only the first drawColor on a drawable stores the "sp:user:painting" preference as
            // true and logs "pic_painting_first" with the picture category and item id.
            if (mSvgLayerDrawable.firstPaint) {
                Object value = PrefsHelper.getValue(mSvgLayerDrawable.context, "sp:user:painting", Boolean.FALSE);
                if (!(value instanceof Boolean) || !(Boolean) value) {
                    PrefsHelper.putValue(mSvgLayerDrawable.context, "sp:user:painting", Boolean.TRUE);
                }
                Analytics.logEvent(mSvgLayerDrawable.context, "pic_painting_first", AppState.pictureCategory + "," + AppState.itemId);
                mSvgLayerDrawable.firstPaint = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSvgLayerDrawable.invalidateSelf();
    }

    /**
     * Sums every palette color's remaining path count into revision, counting from 0 on each call.
     * A palette color missing from the map makes it return 0.
     */
    public int getAllPathCount() {
        if (mSvgLayerDrawable == null) {
            return 0;
        }
        // revision is reset to 0, and i holds that 0 for the early returns; a palette of two
        // colors with 3 and 0 paths left gives 3.
        int i = mSvgLayerDrawable.revision = 0;
        List<PaletteColor> list = ColorPalette.instance().colors;
        if (list.size() <= 0) {
            return i;
        }
        HashMap<String, List<MaskItem>> map = mSvgLayerDrawable.document.colorMap;
        if (map == null || map.size() <= 0) {
            return i;
        }
        try {
            for (int i2 = 0; i2 < list.size(); i2++) {
                ColoringDrawable drawable = mSvgLayerDrawable;
                drawable.revision = drawable.revision + map.get(list.get(i2).colorName).size();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return mSvgLayerDrawable.revision;
    }

    public String getAllSortColor() {
        if (mSvgLayerDrawable == null) {
            return "";
        }
        return mSvgLayerDrawable.completedColors;
    }

    /**
     * Percentage of painted ids in pathCount, rounded down, with 1 as the floor: "3,7,9," splits
     * into 3 ids, since split drops the trailing empty string, and with pathCount 12 gives
     * 3/12*100 = 25.
     */
    public int getColorPrecent() {
        if (mSvgLayerDrawable == null) {
            return 0;
        }
        String str = mSvgLayerDrawable.paintedIds;
        if (str == null) {
            return 0;
        }
        int length = str.split(",").length;
        if (length <= 0) {
            return 0;
        }
        int g = (int) ((((float) length) / ((float) mSvgLayerDrawable.document.pathCount)) * 100.0f);
        return g <= 0 ? 1 : g;
    }

    /**
     * Counts palette colors whose finished flag is false, e.g. 8 colors with 3 finished gives 5;
     * once a drawable exists the count comes from ColorPalette, not from the drawable.
     */
    public int getColorsNotPaint() {
        int i = 0;
        if (mSvgLayerDrawable == null) {
            return 0;
        }
        List<PaletteColor> list = ColorPalette.instance().colors;
        int i2 = 0;
        while (true) {
            if (i >= list.size()) {
                break;
            }
            if (list.get(i).finished) {
                i2++;
            }
            i++;
        }
        return list.size() - i2;
    }

    public String getFilledIds() {
        if (mSvgLayerDrawable == null) {
            return "";
        }
        return mSvgLayerDrawable.paintedIds;
    }

    /**
     * Counts items still listed in pathsByColor whose "id," entry is in paintedIds. The key is
     * read back from the entry's "key=value" text.
     */
    public int getPaintedPathCount() {
        if (mSvgLayerDrawable == null) {
            return 0;
        }
        int i = 0;
        // A pick color must be set, though the count covers every color.
        if (mSvgLayerDrawable.paintedIds == null || mSvgLayerDrawable.currentFillColor == null ||
                mSvgLayerDrawable.paintedIds.equalsIgnoreCase("") || mSvgLayerDrawable.currentFillColor.equalsIgnoreCase("")) {
            return 0;
        }
        for (Object obj : mSvgLayerDrawable.document.colorMap.entrySet()) {
            String key = obj.toString().split("=")[0];
            for (MaskItem item : (List<MaskItem>) mSvgLayerDrawable.document.colorMap.get(key)) {
                if (item != null && ColoringDrawable.isPainted(mSvgLayerDrawable.paintedIds, item.pathId)) {
                    i++;
                }
            }
        }
        return i;
    }

    public String getPickColor() {
        if (mSvgLayerDrawable == null) {
            return "";
        }
        return mSvgLayerDrawable.currentFillColor;
    }

    /**
     * True only when the pick color is non-empty and still has paths in colorMap; once drawColor
     * empties that list it returns false.
     */
    public boolean hasPickColor() {
        boolean z;
        List<MaskItem> list;
        ColoringDrawable drawable = mSvgLayerDrawable;
        if (drawable == null) {
            return false;
        }
        if (drawable.currentFillColor == null || drawable.currentFillColor.equalsIgnoreCase("") || (list = (List<MaskItem>) mSvgLayerDrawable.document.colorMap.get(mSvgLayerDrawable.currentFillColor)) == null || list.size() == 0) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * The field is nulled only after release() returns; if release throws, the field keeps the
     * drawable.
     */
    public void recycleDrawableLayer() {
        ColoringDrawable drawable = mSvgLayerDrawable;
        if (drawable != null) {
            try {
                drawable.release();
                mSvgLayerDrawable = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the ";"-terminated completedColors string; no effect before a drawable exists.
     */
    public void setAllSortColors(String sortColors) {
        if (mSvgLayerDrawable != null) {
            mSvgLayerDrawable.completedColors = sortColors;
        }
    }

    /**
     * Replaces the CSS rules and rebuilds the maps from the element tree and a new drawable, which
     * starts from the stored filled ids and pick color rather than from the old drawable's
     * paintedIds; with no document the init listener gets -1.
     */
    public void setCSS(String css) {
        com.bumptech.glide.manager.CssReader cssParser = new com.bumptech.glide.manager.CssReader();
        CssScanner scanner = new CssScanner(css);
        scanner.begin();
        renderOptions.cssRules = cssParser.read(scanner);
        doRender();
    }

    /**
     * Stored so that drawables built later and switchPickColor can attach it; it also replaces the
     * current drawable's callback at once.
     */
    public void setColorFinishedListener(ColorPaintFinishedListener listener) {
        mColorPaintFinishedListener = listener;
        if (mSvgLayerDrawable != null) {
            mSvgLayerDrawable.callback = listener;
        }
    }

    /**
     * Only changes an existing drawable; ids for a drawable not yet built go through
     * setInputStream.
     */
    public void setFilledIds(String filledIds) {
        if (mSvgLayerDrawable != null) {
            mSvgLayerDrawable.paintedIds = filledIds;
        }
    }

    public void setImageAsset(String assetName) {
        if (!internalSetImageAsset(assetName)) {
            Log.e("SVGImageView", "File not found: " + assetName);
        }
    }

    @Override
    public void setImageResource(int i) {
        // Loading goes to ResourceLoadTask instead of the ImageView resource path.
        new ResourceLoadTask(this, getContext(), i).execute(new Integer[0]);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (!internalSetImageURI(uri)) {
            Log.e("SVGImageView", "File not found: " + uri);
        }
    }

    /**
     * The preview flag, filled ids, pick color and init listener are stored before the load
     * starts, so the drawable doRender builds afterwards gets them and the listener hears the
     * result.
     */
    public void setInputStream(InputStream inputStream, boolean isPreviewMode, String filledIds, String pickColor, InitPaintDrawableListener listener) {
        this.mIsPreviewMode = isPreviewMode;
        this.mFilledIds = filledIds;
        this.mPickColor = pickColor;
        this.mInitPaintDrawableListener = listener;
        privateSetInputStream(inputStream);
    }

    /**
     * Attaches only to the current drawable; a drawable built by a later doRender does not get it.
     */
    public void setPaintProgressListener(PaintProgressListener listener) {
        if (mSvgLayerDrawable != null) {
            mSvgLayerDrawable.progressListener = listener;
        }
    }

    /**
     * Renders on the calling thread with the CSS rules already set.
     */
    public void setSVG(SvgDocument svgDocument) {
        if (svgDocument == null) {
            throw new IllegalArgumentException("Null value passed to setSVG()");
        }
        mSvgData = svgDocument;
        doRender();
    }

    /**
     * The CSS is parsed before rendering, so these rules replace earlier ones for this build.
     */
    public void setSVG(SvgDocument svgDocument, String css) {
        if (svgDocument == null) {
            throw new IllegalArgumentException("Null value passed to setSVG()");
        }

        mSvgData = svgDocument;
        com.bumptech.glide.manager.CssReader cssParser = new com.bumptech.glide.manager.CssReader();
        CssScanner scanner = new CssScanner(css);
        scanner.begin();
        renderOptions.cssRules = cssParser.read(scanner);
        doRender();
    }

    /**
     * An empty color or missing drawable is ignored; the stored finished listener fills in only a
     * missing callback.
     */
    public void switchPickColor(String color) {
        if (color == null || color.equalsIgnoreCase("") || mSvgLayerDrawable == null) {
            return;
        }
        mSvgLayerDrawable.refreshPaint(false, color, true);
        if (mSvgLayerDrawable.callback == null) {
            mSvgLayerDrawable.callback = mColorPaintFinishedListener;
        }
    }
}
