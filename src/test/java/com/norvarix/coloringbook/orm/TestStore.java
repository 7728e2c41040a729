package com.norvarix.coloringbook.orm;

import com.norvarix.coloringbook.item.BannerData;
import com.norvarix.coloringbook.item.CategoryData;

/**
 * Ends a test's app as a process end would: closes the store GameApplication opened and drops the
 * state the app keeps in statics (PrefsHelper's preferences cache, the banner and category lists),
 * so the next test starts fresh (Robolectric gives every test fresh files and preferences).
 */
public final class TestStore {
    public static void close() {
        ObjectBox.boxStore.close();
        ads.manager.PrefsHelper.prefsCache.clear();
        BannerData.Instance().getDatas().clear();
        CategoryData.Instance().getCategories().clear();
    }
}
