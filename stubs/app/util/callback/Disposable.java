// Stand-in for the marker WeakForwarder carries (library internal, source unknown).
package app.util.callback;

public interface Disposable {
}
