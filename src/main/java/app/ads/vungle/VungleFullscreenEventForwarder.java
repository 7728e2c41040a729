/*
 * Relays Vungle ad events for a VungleInterstitialAdapter to the object returned by
 * VungleInterstitialAdapter.k, passing the adapter itself as the source. Start is reported as
 * opened and end as closed, impressions are dropped, and play failures are only logged. Each relay
 * is skipped while k returns null, so events that arrive then reach no receiver.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.h3_2;
import com.vungle.ads.o0;
import com.vungle.ads.z_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleFullscreenEventForwarder implements o0 {
    public final VungleInterstitialAdapter adapter;

    public VungleFullscreenEventForwarder(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public void onAdLoaded(z_2 ad) {
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdLoaded(this.adapter);
        }

    }

    public void onAdStart(z_2 ad) {
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdOpened(this.adapter);
        }

    }

    public void onAdImpression(z_2 ad) {
    }

    public void onAdEnd(z_2 ad) {
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdClosed(this.adapter);
        }

    }

    public void onAdClicked(z_2 ad) {
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdClicked(this.adapter);
        }

    }

    public void onAdLeftApplication(z_2 ad) {
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdLeftApplication(this.adapter);
        }

    }

    /**
     * The Vungle error is turned into an AdError and logged at warning level before the null
     * check, so the log line appears even when nothing receives the failure.
     */
    public void onAdFailedToLoad(z_2 ad, h3_2 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        if (  VungleInterstitialAdapter.k(this.adapter  ) != null) {
            VungleInterstitialAdapter.k(this.adapter).onAdFailedToLoad(this.adapter, adError);
        }

    }

    /**
     * Only logged; no receiver hears of a play failure.
     */
    public void onAdFailedToPlay(z_2 ad, h3_2 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }
}
