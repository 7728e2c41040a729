/*
 * Holds one mutable AppConfig reference, null until something assigns it.
 */
package app.settings;

public final class SettingsHolder {

    public com.norvarix.coloringbook.item.AppConfig config;
}
