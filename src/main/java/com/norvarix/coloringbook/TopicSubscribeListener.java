package com.norvarix.coloringbook;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.manager.PrefsHelper;

/**
 * Records a done FCM topic subscription under "sp:firebase:sub", so MainActivity does not
 * subscribe again on later starts. A failed one is tried again on the next start.
 */
public final class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final MainTask task;
    public final int kind;

    public TopicSubscribeListener(MainTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> result) {
        if (result.isSuccessful()) {
            PrefsHelper.putString(task.activity, "sp:firebase:sub", "base");
        }
    }
}
