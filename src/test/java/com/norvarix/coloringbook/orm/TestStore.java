package com.norvarix.coloringbook.orm;

/**
 * Closes the store GameApplication opened, so each test leaves no store behind.
 */
public final class TestStore {
    public static void close() {
        ObjectBox.boxStore.close();
    }
}
