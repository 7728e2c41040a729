// Stand-in for AppMetrica's clock (AppMetrica not served): the system time.
package io.appmetrica.analytics.coreutils.internal.time;

public class SystemTimeProvider {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
