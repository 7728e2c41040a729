// Stand-in for Firebase Perf's ConfigResolver under its other renamed package: the one shared instance.
package n4;

public class AnalyticsTracker extends tracking.AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }
}
