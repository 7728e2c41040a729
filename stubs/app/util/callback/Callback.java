// Stand-in for the event callback WeakForwarder forwards to (library internal, source unknown).
package app.util.callback;

public interface Callback {
    void onEvent(Object event);
}
