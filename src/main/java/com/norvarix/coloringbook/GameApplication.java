/*
 * Sets up the local database in every process, then reads the current process name by reflection
 * on ActivityThread.currentProcessName. Only when that name equals the package name does it fill
 * the AppState globals and start analytics, region-based ad choice, billing and ad proxies. If the
 * reflective lookup fails, processName stays null and that whole block is skipped.
 */
package com.norvarix.coloringbook;

import android.app.Application;
import android.os.Build;

import ads.callbacks.RewardedCallbackHolder;
import com.lemon.is.ad.AbstractProxy;
import ads.manager.RegionChecker;
import app.billing.BillingManager;
import com.norvarix.coloringbook.orm.ObjectBox;
import state.AppState;
import analytics.Analytics;

import java.lang.reflect.Method;

public class GameApplication extends Application {

    public static boolean useYandexAds;

    @Override
    public final void onCreate() {
        super.onCreate();
        ObjectBox.init(this);
        String processName = null;
        try {
            // The ActivityThread class is loaded without initialization through the framework
            // class loader; any failure is caught so startup continues.
            Method declaredMethod = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader()).getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        try {
            // Comparing the package name to processName is false for a null name, so setup is
            // skipped when the process name is unknown.
            if (getPackageName().equals(processName)) {
                AppState.sdkInt = Build.VERSION.SDK_INT;
                // The version code stays 0 if the package info lookup fails.
                int version = 0;
                try {
                    version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppState.appVersionCode = version;
                AppState.statusBarHeight = getResources().getDimensionPixelSize(R.dimen.status_bar_height);
                AppState.channel = Analytics.getChannel(getApplicationContext());
                AppState.isTablet = Analytics.isTablet(this);
                AppState.cornerRadius = Analytics.dpToPx(this, 8);
                // Analytics setup runs on its own thread, so it does not block application start.
                new Thread(() -> Analytics.init(this)).start();
                // This static flag is set once at startup from the region check; code elsewhere
                // can read it without a context.
                useYandexAds = RegionChecker.isRussia(this);
                BillingManager.getInstance().init(this);
                // getInstance is called for its effect; the getClass result is discarded, and the
                // same pattern comes before the delayed proxy init.
                RewardedCallbackHolder.getInstance().getClass();
                AbstractProxy.initApplication(this);
                RewardedCallbackHolder.getInstance().getClass();
                AbstractProxy.initApplicationDelay(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
