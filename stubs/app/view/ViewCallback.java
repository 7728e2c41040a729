// Stand-in for a DivKit view callback type (not served); the app calls none of its members.
package app.view;

public interface ViewCallback {
}
