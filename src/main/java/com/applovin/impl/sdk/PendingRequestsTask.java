package com.applovin.impl.sdk;

import com.norvarix.coloringbook.http.RequestClientFactory;

import app.ui.PendingQueue;
import app.ui.RequestInfo;
import app.ui.ResponseCallback;

/**
 * Kind 3: sends every registered server request (PendingQueue): each names the
 * RequestClientFactory method that sends it and the callback its answer goes to.
 */
public final class PendingRequestsTask implements Runnable {
    public final int kind;

    public PendingRequestsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        for (RequestInfo info : PendingQueue.getInstance().requests.values()) {
            try {
                RequestClientFactory.class.getMethod(info.eventId, ResponseCallback.class).invoke(null, info.callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
