// Stand-in for Firebase Perf's transport manager under a renamed package (firebase-perf not served): sends nothing.
package metrics;

public class MetricDispatcher {
    /** No metrics are sent here. */
    public void dispatch(Object metric, Object state) {
    }
}
