/*
 * Receives an ad failure as error code, ad type and message.
 */
package ads.manager;

public interface ErrorCallback {
    void onAdError(int errorCode, int adType, String message);
}
