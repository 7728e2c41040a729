// Stand-in for a Firebase Perf metric waiting to be sent (renamed package): the metric and the app state it was taken in.
package metrics;

public class PendingMetric {
    public Object metric;
    public Object state;
}
