// Stand-in for Firebase Perf's timer under a renamed package: only handed on.
package trace;

public class TraceTimer {
}
