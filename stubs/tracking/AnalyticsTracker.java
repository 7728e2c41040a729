// Stand-in for Firebase Perf's ConfigResolver (renamed; not tracking.Analytics): only its type is used here.
package tracking;

public class AnalyticsTracker {
}
