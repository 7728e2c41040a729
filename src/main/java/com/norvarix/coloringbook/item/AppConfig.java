package com.norvarix.coloringbook.item;

/**
 * The app settings served as cfg/config.json: whether the splash ("launcher") and exit
 * interstitials are shown, and the ad mediation. Until server data is loaded both ads stay open and
 * the mediation is empty.
 */
public class AppConfig {
    public static final int AD_STATUS_CLOSE = 0;
    public static final int AD_STATUS_OPEN = 1;

    private static final AppConfig INSTANCE = new AppConfig();

    private int launcher = AD_STATUS_OPEN;
    private int exit = AD_STATUS_OPEN;
    private String mediation = "";

    public static AppConfig getIns() {
        return INSTANCE;
    }

    /**
     * Takes over a parsed config; a null one (no cached data) leaves the current values.
     */
    public void init(AppConfig config) {
        if (config == null) {
            return;
        }
        launcher = config.launcher;
        exit = config.exit;
        mediation = config.mediation;
    }

    public int getLauncher() {
        return launcher;
    }

    public void setLauncher(int launcher) {
        this.launcher = launcher;
    }

    public int getExit() {
        return exit;
    }

    public void setExit(int exit) {
        this.exit = exit;
    }

    public String getMediation() {
        return mediation;
    }

    public void setMediation(String mediation) {
        this.mediation = mediation;
    }
}
