package app.view;

/**
 * Receives the share target picked in the confirm dialog: a package name ("com.others" for the
 * system chooser) and whether the video is shared.
 */
public interface ViewCallback {
    void onPackageToggled(String packageName, boolean clickToShare);
}
