package files;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.norvarix.coloringbook.R;

import analytics.Analytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmaps of a painting and its copies in shared storage: the exported picture (Pictures/<id>.png)
 * and video (Movies/<id>.mp4). From API 29 they are written through the media store, which puts
 * them at the same paths.
 */
public class FileUtils {
    /** The watermark drawable drawn into exported pictures. */
    private static final int WATERMARK = R.drawable.watermark;

    public static String getPicturePath(String itemId) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), itemId + ".png").getPath();
    }

    public static String getSharePath(String itemId) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), itemId + ".mp4").getPath();
    }

    /** Draws the drawable into a square ARGB bitmap of the given width; its bounds stay as they were. */
    public static Bitmap drawableToBitmap(Drawable drawable, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect bounds = drawable.copyBounds();
        drawable.setBounds(0, 0, width, width);
        drawable.draw(canvas);
        drawable.setBounds(bounds);
        return bitmap;
    }

    /** A copy of base with the watermark in its bottom-right corner, 5 px in. */
    public static Bitmap mergeBitmaps(Bitmap base, Bitmap watermark) {
        Bitmap merged = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(merged).drawBitmap(watermark, merged.getWidth() - 5 - watermark.getWidth(),
                merged.getHeight() - 5 - watermark.getHeight(), null);
        return merged;
    }

    /** Writes the bitmap as PNG to path, with the watermark when asked. */
    public static void saveBitmap(Context context, Bitmap bitmap, String path, boolean watermark) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            withWatermark(context, bitmap, watermark).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Exports the finished picture to path (getPicturePath) so the gallery shows it. */
    public static void savePicture(Context context, String path, String itemId, boolean watermark) {
        try (InputStream in = new FileInputStream(Analytics.getImageFile(context, itemId))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (Build.VERSION.SDK_INT >= 29) {
                try (OutputStream out = insertMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new File(path).getName(), "image/png", Environment.DIRECTORY_PICTURES)) {
                    withWatermark(context, bitmap, watermark).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            } else {
                saveBitmap(context, bitmap, path, watermark);
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            }
        } catch (IOException e) {
            Analytics.logException(e);
        }
    }

    /** API 29+: copies the video at filePath into the media store as Movies/<fileName>.mp4. */
    public static void saveToMediaStore(Context context, String filePath, String fileName) throws IOException {
        try (InputStream in = new FileInputStream(filePath);
             OutputStream out = insertMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                     fileName + ".mp4", "video/mp4", Environment.DIRECTORY_MOVIES)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private static Bitmap withWatermark(Context context, Bitmap bitmap, boolean watermark) {
        if (!watermark) {
            return bitmap;
        }
        return mergeBitmaps(bitmap, BitmapFactory.decodeResource(context.getResources(), WATERMARK));
    }

    /** A new media store entry named name; an earlier entry of that name in the collection is replaced. */
    private static OutputStream insertMedia(Context context, Uri collection, String name, String mime, String dir) throws IOException {
        try (Cursor earlier = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            while (earlier != null && earlier.moveToNext()) {
                context.getContentResolver().delete(ContentUris.withAppendedId(collection, earlier.getLong(0)), null, null);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        Uri uri = context.getContentResolver().insert(collection, values);
        if (uri == null) {
            throw new IOException("media store refused " + name);
        }
        return context.getContentResolver().openOutputStream(uri);
    }
}
