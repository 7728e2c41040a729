/*
 * Bridges OkHttp's asynchronous callback to one of two app callbacks. The constructor overload
 * fixes which callback is held, and `mode` picks the cast used when the result arrives. Success
 * sends the body along. A transport error, a non-2xx status, a missing body or a failed read all
 * go through `fail`, which routes by the same mode.
 */
package com.norvarix.coloringbook;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.ui.ResponseCallback;
import network.DataCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands an OkHttp answer to the app's callback: mode 0 gives a ResponseCallback the body text, mode
 * 1 gives a DataCallback the body stream. A transport error or a non-2xx status is a failure.
 */
public final class ResponseDispatcher implements Callback {
    public final Object callback;
    /**
     * Must match the callback passed in: 0 only with a ResponseCallback, any other value only with
     * a DataCallback, or the casts throw ClassCastException.
     */
    public final int mode;

    public ResponseDispatcher(ResponseCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    public ResponseDispatcher(DataCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // No HTTP status exists for a transport error, so -1 is reported as the code; a null
        // message becomes the text "null".
        fail(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        // Try-with-resources closes the body once the callback returns, so a DataCallback must
        // read the stream inside onData.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                fail(response.code(), response.message());
            } else if (mode == 0) {
                ((ResponseCallback) callback).success(body.string());
            } else {
                ((DataCallback) callback).onData(body.byteStream(), body.contentLength());
            }
        } catch (IOException e) {
            // A read that breaks mid-body is reported with the response's own status code, such as
            // 200, plus the exception message.
            fail(response.code(), String.valueOf(e.getMessage()));
        }
    }

    private void fail(int code, String msg) {
        if (mode == 0) {
            ((ResponseCallback) callback).failed(code, msg);
        } else {
            ((DataCallback) callback).onError(code + " " + msg);
        }
    }
}
