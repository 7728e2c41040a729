/*
 * Receives a request's outcome, either an error code and message or the response text.
 */
package app.ui;

public interface ResponseCallback {
    void failed(int errorCode, String errorMsg);
    void success(String response);
}
