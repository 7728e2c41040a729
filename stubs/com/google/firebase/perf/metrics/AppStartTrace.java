// Stand-in for Firebase Perf's app start trace (firebase-perf not served): nothing is measured, so recording a time does nothing.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public static void d(AppStartTrace trace, trace.TraceTimer timer) {
    }
}
