package app.error;

import ads.callbacks.AdCallback;

/**
 * The handler AdCallback's auto-init role subscribes while neither prefs nor the manifest set the
 * flag, so the holder stays referenced.
 */
public final class AutoInitListener {
    public final AdCallback owner;

    public AutoInitListener(AdCallback owner) {
        this.owner = owner;
    }
}
