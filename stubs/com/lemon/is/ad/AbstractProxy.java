// Stand-in for the ad proxy's application hooks (closed mediation SDK, not served): nothing to set up here.
package com.lemon.is.ad;

import android.app.Application;

public abstract class AbstractProxy {
    public static void initApplication(Application application) {
    }

    public static void initApplicationDelay(Application application) {
    }
}
