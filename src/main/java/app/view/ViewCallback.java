package app.view;

/**
 * Told which app the user chose in the share picker, and whether the video or the picture goes.
 */
public interface ViewCallback {
    void onPackageToggled(String packageName, boolean video);
}
