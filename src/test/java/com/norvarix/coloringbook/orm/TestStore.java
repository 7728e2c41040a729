package com.norvarix.coloringbook.orm;

/**
 * Closes the store GameApplication opened and drops the preferences PrefsHelper keeps in a static
 * map, so each test leaves neither behind (Robolectric gives every test fresh preferences).
 */
public final class TestStore {
    public static void close() {
        ObjectBox.boxStore.close();
        ads.manager.PrefsHelper.prefsCache.clear();
    }
}
