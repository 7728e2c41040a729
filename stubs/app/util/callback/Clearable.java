// Stand-in for the release hook ReleasableListener implements (library internal, source unknown).
package app.util.callback;

public interface Clearable {
    void clear();
}
