// Stand-in for Firebase Perf's device cache under a renamed package: the preferences DispatchRunnable opens lazily.
package perf;

public class PrefsHolder {
    public android.content.SharedPreferences prefs;
}
