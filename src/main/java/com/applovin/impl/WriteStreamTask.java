package com.applovin.impl;

import com.norvarix.coloringbook.GameActivity;

import java.io.InputStream;

/**
 * Kind 3: GameActivity's copy of a picture's data.zip stream into its folder, run on the copy
 * thread.
 */
public final class WriteStreamTask implements Runnable {
    public final GameActivity activity;
    public final InputStream in;
    public final long length;
    public final int kind;

    public WriteStreamTask(GameActivity activity, InputStream in, long length, int kind) {
        this.activity = activity;
        this.in = in;
        this.length = length;
        this.kind = kind;
    }

    @Override
    public void run() {
        GameActivity.runWriteStream(activity, in, length);
    }
}
