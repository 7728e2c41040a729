/*
 * Sends the app's share text, pictures and videos through ACTION_SEND intents. prepareFile checks
 * that the source image exists, saves or copies the picture and share files when they are missing,
 * records their paths in separator and filePath, and then opens a ConfirmDialog. shareToPackage
 * uses those paths to send to one named app, and falls back to shareMedia, which sends an intent
 * with no target package. The untyped fields hold different values on each path: the share methods
 * cast context to an Activity, while create puts SharedPreferences there and restores a string
 * queue instead.
 */
package ads.callbacks;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.dialogs.PromptDialog;
import app.ui.CallbackHub;
import ads.manager.PrefsHelper;
import app.util.CommonUtils;
import state.AppState;
import confirm.ConfirmDialog;
import files.FileUtils;
import analytics.Analytics;

import java.io.File;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ShareManager {
    /**
     * Held as Object and cast at each use: an Activity in the share methods, a SharedPreferences
     * when built by create.
     */
    public Object context;
    /**
     * Holds the Executor given to create, or, after prepareFile, the share-file path String that
     * shareToPackage attaches for video.
     */
    public Object filePath;
    /**
     * Passed to FileUtils.savePicture; create sets it to false.
     */
    public boolean forceCopy;
    /**
     * An ArrayDeque of restored strings after create; shareMedia instead casts it to a Handler
     * and, when it is non-null, sends it message 1002.
     */
    public Object queue;
    public String queueKey;
    /**
     * The queue delimiter after create; prepareFile overwrites it with the picture path that
     * shareToPackage attaches for images.
     */
    public String separator;

    /**
     * Sends fixed text/plain content, restricted to package s when s is non-null. Returns true and
     * sets AppState.isAppShare after startActivity returns, or false on any exception, such as no
     * activity handling the intent.
     */
    public static boolean shareText(final Activity activity, final String s) {
        boolean b;
        try {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Sometimes all you need is a little splash of color.\nEnjoy relaxing moment with Tiger Coloring Book. \uD83C\uDFA8 \nhttps://play.google.com/store/apps/details?id=tiger.animal.coloring.book.oilpainting.colorbynumber");
            if (s != null) {
                intent.setPackage(s);
            }
            intent.setType("text/plain");
            activity.startActivity(intent);
            AppState.isAppShare = true;
            b = true;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            b = false;
        }
        return b;
    }

    /**
     * The SharedPreferences argument is stored in context and the Executor in filePath; the queue
     * is then restored from key topic_operation_queue.
     */
    public static ShareManager create(final SharedPreferences context, final Executor queueKey) {
        final ShareManager shareManager = new ShareManager();
        shareManager.queue = new ArrayDeque();
        shareManager.forceCopy = false;
        shareManager.context = context;
        shareManager.queueKey = "topic_operation_queue";
        shareManager.separator = ",";
        shareManager.filePath = queueKey;
        // Locks the deque so the clear-and-refill is not interleaved with other threads that
        // synchronize on the same deque.
        synchronized (shareManager.queue) {
            // Restore the queued items stored as one separator-joined preference value
            ((ArrayDeque)shareManager.queue).clear();
            final String string = ((SharedPreferences)shareManager.context).getString(shareManager.queueKey, "");
            if (!TextUtils.isEmpty((CharSequence)string) && string.contains(shareManager.separator)) {
                // Limit -1 keeps trailing empty strings, so "a,b," gives ["a","b",""]; the isEmpty
                // check below drops the empty entry, and only a and b are queued.
                final String[] split = string.split(shareManager.separator, -1);
                if (split.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for (int length = split.length, i = 0; i < length; ++i) {
                    final String e = split[i];
                    if (!TextUtils.isEmpty((CharSequence)e)) {
                        ((ArrayDeque)shareManager.queue).add(e);
                    }
                }
            }
        }
        return shareManager;
    }

    /**
     * Shares the video for queueKey when b is true, or the picture when b is false, granting read
     * permission on the stream URI. Only a successful startActivity lets the code record the key;
     * any exception breaks out of the labelled block and skips that step.
     */
    public final void shareMedia(final boolean b) {
        final Activity activity = (Activity)this.context;
        final String queueKey = this.queueKey;
        shared: {
            try {
                String s;
                if (b) {
                    s = FileUtils.getSharePath(queueKey);
                }
                else {
                    s = FileUtils.getPicturePath(queueKey);
                }
                final Intent intent = new Intent(Intent.ACTION_SEND);
                Uri uri;
                if (b) {
                    intent.setType("video/*");
                    uri = Analytics.getVideoUri(activity, s);
                }
                else {
                    intent.setType("image/*");
                    uri = Analytics.getImageUri(activity, s);
                }
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(intent);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                break shared;
            }
            // Remember each shared item once in the "|"-joined preference list
            final Activity activity2 = (Activity)this.context;
            final String queueKey2 = this.queueKey;
            final String string2 = PrefsHelper.getString((Context)activity2, "sp:pic:share");
            // Appends only when the list is missing or does not already contain the key as a
            // substring, so repeated shares of one item add it once.
            if (string2 == null || !string2.contains(queueKey2)) {
                final Activity activity3 = (Activity)this.context;
                final String queueKey3 = this.queueKey;
                String string3 = PrefsHelper.getString((Context)activity3, "sp:pic:share");
                // A missing list starts empty, so sharing k1 first stores "|k1", and a later k2
                // gives "|k1|k2".
                if (string3 == null) {
                    string3 = "";
                }
                PrefsHelper.putString((Context)activity3, "sp:pic:share", string3 + "|" + queueKey3);
            }
        }
        // Runs whether the share succeeded or failed.
        final Handler handler = (Handler)this.queue;
        if (handler != null) {
            handler.sendEmptyMessage(1002);
        }
    }

    /**
     * Clears the busy and app-share flags first, then returns early when the source image is
     * absent. Otherwise it prepares both files and opens a ConfirmDialog with a CallbackHub over
     * this instance and code 2.
     */
    public final void prepareFile() {
        AppState.busy = false;
        AppState.isAppShare = false;
        // From API level 29 the image is looked up in MediaStore by display name; older levels
        // check the file directly and show a PromptDialog when it is missing.
        if (Build.VERSION.SDK_INT >= 29) {
            // Nothing to share unless the image is already in MediaStore
            final Context activity = (Activity)this.context;
            final String[] array = new String[1];
            final String queueKey = this.queueKey;
            final ContentResolver contentResolver = activity.getContentResolver();
            final String imagePath = FileUtils.getPicturePath(queueKey);
            // Takes the text after the last slash as the display name, so /a/b/p1.png gives
            // p1.png; a path with no slash gives the whole string, because lastIndexOf returns -1.
            array[0] = (String)imagePath.subSequence(imagePath.lastIndexOf("/") + 1, imagePath.length());
            // try-with-resources closes the cursor; a null cursor or zero matching rows ends the
            // method silently.
            try (final Cursor query = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_display_name" }, "_display_name=?", array, (String)null)) {
                if (query == null || query.getCount() <= 0) {
                    return;
                }
            }
        }
        else {
            final File file = new File(Analytics.getImageFile((Activity)this.context, this.queueKey));
            if (!file.exists()) {
                new PromptDialog((Activity)this.context, 0).show();
                return;
            }
        }
        try {
            // The picture path is kept in separator for shareToPackage, and the picture is saved
            // only when no file exists there yet.
            this.separator = FileUtils.getPicturePath(this.queueKey);
            if (!new File(this.separator).exists()) {
                FileUtils.savePicture((Activity)this.context, this.separator, this.queueKey, this.forceCopy);
            }
            // filePath gets the share path; when no file exists there,
            // CommonUtils.copyToMediaStore receives the Analytics video path and queueKey.
            this.filePath = FileUtils.getSharePath(this.queueKey);
            if (!new File((String)this.filePath).exists()) {
                final Activity activity = (Activity)this.context;
                CommonUtils.copyToMediaStore(activity, Analytics.getVideoPath(activity, this.queueKey), this.queueKey);
            }
        }
        catch (Exception ex) {
            // With no files to share, the confirm dialog does not open.
            ex.printStackTrace();
            return;
        }
        // Reached only when both file steps above finished without an exception.
        new ConfirmDialog((Activity)this.context, false, new CallbackHub(this, 2)).show();
    }

    /**
     * Targets package s only when the package manager returns a launch intent for it, attaching
     * filePath for video or separator for images, both set by prepareFile. A missing launch intent
     * or any exception falls back to shareMedia(b).
     */
    public final void shareToPackage(final String s, final boolean b) {
        try {
            if (((Activity)this.context).getPackageManager().getLaunchIntentForPackage(s) != null) {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                Uri uri;
                if (b) {
                    intent.setType("video/*");
                    uri = Analytics.getVideoUri((Activity)this.context, (String)this.filePath);
                }
                else {
                    intent.setType("image/*");
                    uri = Analytics.getImageUri((Activity)this.context, this.separator);
                }
                intent.setPackage(s);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                ((Activity)this.context).startActivity(intent);
            }
            else {
                this.shareMedia(b);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.shareMedia(b);
        }
    }
}
