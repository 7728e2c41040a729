package app.settings;

public final class SettingsHolder {

    public appconfig.AppConfig config;
}
