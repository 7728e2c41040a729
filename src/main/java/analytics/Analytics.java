package analytics;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.internal.MainThreadHandler;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.orm.OilPaintDBHelper;
import com.norvarix.coloringbook.orm.UserAssets;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.orm.UserRights;
import com.norvarix.coloringbook.orm.UserRightsBox;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.dialogs.ProgressDialog;
import listeners.ActionListener;
import paint.PaintingDialog;
import state.AppState;

/**
 * The app's one helper facade behind every Analytics name: event logging, today's date, the
 * entitlement checks, device facts and the paths of a painting's files. The analytics service
 * itself is not part of this build, so events are written to the log only.
 */
public class Analytics {
    private static final String TAG = "Analytics";

    /** The UserRights row a remove-ads purchase stores. */
    private static final String RIGHT_REMOVE_ADS = "remove_ads";

    /** Nothing to start: the analytics service is not part of this build. */
    public static void init(Context context) {
    }

    public static void logEvent(Context context, String event) {
        Log.i(TAG, event);
    }

    public static void logEvent(Context context, String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    /** An event about one picture with a value, such as its loading time. */
    public static void logTimedEvent(Context context, String event, String itemId, String value) {
        Log.i(TAG, event + ": " + itemId + "," + value);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, "exception", e);
    }

    public static void reportScreen(Activity activity) {
        Log.i(TAG, "screen: " + activity.getClass().getSimpleName());
    }

    public static String stackTraceOf(Throwable e) {
        return Log.getStackTraceString(e);
    }

    /** The store that installed the app, "" when it was installed by hand. */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * Today's date as yyyy-MM-dd. Every stored day ("df:day", the daily gift and rate-us dates) is
     * written and compared with this one format; it holds no '_' because "df:day" is split on it.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** VIP as the wallet stores it (UserAssets.vip, 0 = not VIP); only a purchase sets it. */
    public static boolean isVip(Context context) {
        return UserAssetsBox.getUserAssets().getVip() != UserAssets.DEFAULT_NOT_VIP;
    }

    /** True once a remove-ads purchase has stored its row among the user's rights. */
    public static boolean isAdsRemoved(Context context) {
        for (UserRights right : UserRightsBox.getUserRights()) {
            if (RIGHT_REMOVE_ADS.equals(right.getUnLockId())) {
                return true;
            }
        }
        return false;
    }

    /** VIP pictures are saved and shared without the watermark. */
    public static boolean hasRemovedWatermark(Context context) {
        return isVip(context);
    }

    /** A hint or bucket may be used with none left only by a VIP. */
    public static boolean hasFreeChance(Context context) {
        return isVip(context);
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** "wifi", "mobile", ... ("unknown" when the network gives no type name) or "none" when offline. */
    public static String getNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName() == null ? "unknown" : info.getTypeName().toLowerCase(Locale.US);
    }

    /**
     * True when pictures may be written to shared storage. Before API 29 that needs the storage
     * permission: when it is missing it is requested under requestCode and false is returned.
     */
    public static boolean checkPermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    /** A painting's files live in files/<itemId>/, beside its 1.data and 2.data. */
    private static String paintingFile(Context context, String itemId, String name) {
        return context.getFilesDir() + File.separator + itemId + File.separator + name;
    }

    /** The picture's SVG, unpacked from its data.zip. */
    public static String getSvgPath(Context context, String itemId) {
        return paintingFile(context, itemId, "2.data");
    }

    /** The thumbnail saved while painting, shown in the lists and the options sheet. */
    public static String getPreviewPath(Context context, String itemId) {
        return paintingFile(context, itemId, "preview.jpg");
    }

    /** The finished picture (1080 px JPEG), the source of the exported image and video. */
    public static String getImageFile(Context context, String itemId) {
        return paintingFile(context, itemId, "finished.jpg");
    }

    public static String getVideoPath(Context context, String itemId) {
        return paintingFile(context, itemId, "video.mp4");
    }

    /** Forgets a painting: its progress row and all of its files. */
    public static void deletePainting(Context context, String itemId) {
        OilPaintDBHelper.deletePaintingItem(itemId);
        File dir = new File(context.getFilesDir(), itemId);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }

    public static Uri getImageUri(Activity activity, String path) {
        return mediaUri(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static Uri getVideoUri(Activity activity, String path) {
        return mediaUri(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    /** The media store entry of an exported file, found by its name; else the file itself. */
    private static Uri mediaUri(Activity activity, Uri collection, String path) {
        String name = new File(path).getName();
        try (Cursor cursor = activity.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }

    public static Bitmap loadAssetBitmap(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The hint button's label: the hints left. */
    public static String getFindMaskText(Context context) {
        return String.valueOf(UserAssetsBox.getUserAssets().getHint());
    }

    /** The bucket button's label: the buckets left. */
    public static String getBucketCountText(Context context) {
        return String.valueOf(UserAssetsBox.getUserAssets().getBucket());
    }

    /** A picture shared for the first time earns the share reward. */
    public static void onPictureShared(Context context) {
        UserAssetsBox.updateDiamond(UserAssets.SHARE_PIC_DIAMOND);
    }

    /**
     * Opens the options sheet of a started or finished painting (continue, restart, share, save,
     * delete). The sheet gets three tries to load the drawing, its picture category as the source
     * it logs, and its own spinner and handler for the export.
     */
    public static void showPaintingOptions(Context context, String itemId, boolean completed, ActionListener listener) {
        PaintingDialog dialog = new PaintingDialog(context, R.style.dialog_plain);
        dialog.activity = (Activity) context;
        dialog.paintId = itemId;
        dialog.completed = completed;
        dialog.actionListener = listener;
        dialog.retryCount = 3;
        dialog.source = AppState.getCategory(itemId);
        dialog.progressDialog = new ProgressDialog(context);
        dialog.handler = new MainThreadHandler(dialog, MainThreadHandler.PAINTING_DIALOG);
        dialog.show();
    }
}
