/*
 * Checks two app-wide decisions under Robolectric. RegionChecker's Russia test is fixed by its
 * first answer, so a later change of the network country does not alter it. Analytics' VIP and
 * ads-removed flags follow only the wallet's vip value and a stored right whose unlock id is
 * "remove_ads". The before hook empties PrefsHelper's static cache, so each test reads the
 * preferences of its own application rather than an earlier one's.
 */
package analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.orm.ObjectBox;
import com.norvarix.coloringbook.orm.UserAssets;
import com.norvarix.coloringbook.orm.UserAssetsBox;
import com.norvarix.coloringbook.orm.UserRights;
import com.norvarix.coloringbook.orm.UserRightsBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.manager.PrefsHelper;
import ads.manager.RegionChecker;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {
    /**
     * Robolectric's application for this test, handed as the Context to RegionChecker and
     * Analytics alike.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** PrefsHelper caches preferences in a static map, which outlives an earlier test's app. */
    @Before
    public void forgetCachedPrefs() {
        PrefsHelper.prefsCache.clear();
    }

    /** RegionChecker logs both country codes through Analytics inside its decision: it still decides and keeps the answer. */
    @Test
    public void russianNetworkIsDecidedOnceAndKept() {
        // The first call sees "RU" and answers true; the second sees "de" yet still answers true,
        // which shows the stored decision is read back instead of the network being checked again.
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setNetworkCountryIso("RU");
        assertTrue(RegionChecker.isRussia(app));
        shadowOf(tm).setNetworkCountryIso("de");
        assertTrue(RegionChecker.isRussia(app));
    }

    /** VIP and ads-removed come only from what the wallet and the rights store hold. */
    @Test
    public void entitlementsFollowTheStoredWalletAndRights() {
        // ObjectBox is initialised before any box is read; with an empty store both flags start
        // out false.
        ObjectBox.init(app);
        assertFalse(Analytics.isVip(app));
        assertFalse(Analytics.isAdsRemoved(app));

        // A right whose unlock id is "vip" grants neither flag, because VIP comes from the
        // wallet's value and not from a right of that name.
        UserRights other = new UserRights();
        other.setUnLockId("vip");
        UserRightsBox.save(other);
        assertFalse(Analytics.isVip(app));
        assertFalse(Analytics.isAdsRemoved(app));

        // Saving a wallet with vip set to 1 and adding a "remove_ads" right turns both flags on,
        // so each flag is read from the stores when it is asked for.
        UserAssets wallet = UserAssetsBox.getUserAssets();
        wallet.setVip(1);
        UserAssetsBox.save(wallet);
        UserRights removeAds = new UserRights();
        removeAds.setUnLockId("remove_ads");
        UserRightsBox.save(removeAds);
        assertTrue(Analytics.isVip(app));
        assertTrue(Analytics.isAdsRemoved(app));
    }
}
