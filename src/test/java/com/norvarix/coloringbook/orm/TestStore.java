package com.norvarix.coloringbook.orm;

/**
 * Closes the store GameApplication opened, so each test leaves no store behind, and drops the
 * preferences PrefsHelper cached from that test's application.
 */
public final class TestStore {
    public static void close() {
        ObjectBox.boxStore.close();
        ads.manager.PrefsHelper.prefsCache.clear();
    }
}
