/*
 * Decides whether the user is in Russia and caches the answer as int preference is_russia, 1 for
 * yes and 0 for no. With nothing cached, it logs and checks the network country ISO, then the SIM
 * country ISO, and the first one starting with "ru" decides.
 */
package ads.manager;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import analytics.Analytics;

public abstract class RegionChecker {

    public static boolean isRussia(Application application) {
        try {
            int i = PrefsHelper.getInt(application, -1, "is_russia");
            // A stored 0 or 1 short-circuits, so the telephony lookup runs only while the key is
            // absent.
            if (i != -1) {
                return i == 1;
            }
            TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            String simCountryIso = telephonyManager.getSimCountryIso();
            Analytics.logEvent(application, "network_iso", networkCountryIso);
            Analytics.logEvent(application, "sim_iso", simCountryIso);
            // Lowercasing with Locale.ROOT makes "RU" match; network is checked before SIM, and
            // the logged event records which source matched.
            if (!TextUtils.isEmpty(networkCountryIso) && networkCountryIso.toLowerCase(Locale.ROOT).startsWith("ru")) {
                PrefsHelper.putInt(application, 1, "is_russia");
                Analytics.logEvent(application, "user_russia", "network");
                return true;
            } else if (!TextUtils.isEmpty(simCountryIso) && simCountryIso.toLowerCase(Locale.ROOT).startsWith("ru")) {
                PrefsHelper.putInt(application, 1, "is_russia");
                Analytics.logEvent(application, "user_russia", "sim");
                return true;
            } else {
                PrefsHelper.putInt(application, 0, "is_russia");
                return false;
            }
        } catch (Exception e) {
            // A failure returns false without storing anything, so the next call tries again.
            return false;
        }
    }
}
