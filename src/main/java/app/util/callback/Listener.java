/*
 * Callback pair that takes a key and a payload; ReleasableListener calls onRelease when it is
 * cleared.
 */
package app.util.callback;

public interface  Listener {
     void onResult (Callback key, Object payload);

     void onRelease (Callback key, Object payload);
}
