package com.adcolony.sdk;

import android.os.Message;

import com.norvarix.coloringbook.GameActivity;
import com.norvarix.coloringbook.R;
import com.norvarix.coloringbook.http.RequestClientFactory;

import java.io.InputStream;

import network.DataCallback;

/**
 * Kind 29: GameActivity's load of a picture that is not bundled, run off the main thread. A
 * picture unpacked by an earlier visit is shown from its files; otherwise its data.zip is
 * downloaded and copied into the picture's folder, which reports progress and completion to the
 * activity's handler as a bundled picture's copy does.
 */
public final class PictureDownloadTask implements Runnable, DataCallback {
    /** GameHandler's "download started" (7001) and "download failed" (5002) messages. */
    private static final int WHAT_PLAY_DOWNLOAD_RES = 7001;
    private static final int WHAT_DOWNLOAD_FAIL = 5002;

    public final GameActivity activity;
    public final int kind;

    public PictureDownloadTask(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.hasLocalData()) {
            activity.runOnUiThread(() -> activity.loadPaintDataFile(false));
            return;
        }
        activity.mPaintHandler.sendEmptyMessage(WHAT_PLAY_DOWNLOAD_RES);
        RequestClientFactory.loadPaintData(RequestClientFactory.getData(activity.mItemId), this);
    }

    /** The body is open only during this call, so it is copied here, on the network thread. */
    @Override
    public void onData(InputStream stream, long length) {
        GameActivity.runWriteStream(activity, stream, length);
    }

    @Override
    public void onError(String msg) {
        // Once the screen is gone its handler is too, and nothing waits for the answer.
        if (activity.mIsDestroy) {
            return;
        }
        Message message = Message.obtain();
        message.what = WHAT_DOWNLOAD_FAIL;
        message.obj = activity.getString(R.string.pop_error_fail_to_dw_data_try_again_later);
        activity.mPaintHandler.sendMessage(message);
    }
}
