/*
 * Receives one integer ad status; showInterstitial keeps it in AdManager.listener.
 */
package ads.manager;

public interface IntCallback {
    void onAdStatus(int status);
}
