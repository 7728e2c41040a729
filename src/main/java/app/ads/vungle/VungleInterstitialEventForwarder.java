/*
 * Relays Vungle ad events for a VungleInterstitialAdapter to the object returned by
 * VungleInterstitialAdapter.j, with the adapter as the source. Only click, load, load failure and
 * leaving the application reach it. Start, end and impression are ignored, and play failures are
 * only logged.
 */
package app.ads.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.h3_2;
import com.vungle.ads.v_2;
import com.vungle.ads.z_2;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleInterstitialEventForwarder implements v_2 {
    public final VungleInterstitialAdapter adapter;

    public VungleInterstitialEventForwarder(VungleInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A click is reported as a click followed by an open, in that order, to the same receiver.
     */
    public void onAdClicked(z_2 ad) {
        if (  VungleInterstitialAdapter.j(this.adapter  ) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdClicked(this.adapter);
            VungleInterstitialAdapter.j(this.adapter).onAdOpened(this.adapter);
        }

    }

    public void onAdEnd(z_2 ad) {
    }

    /**
     * The error is converted and logged even when j returns null; only the relay depends on the
     * check.
     */
    public void onAdFailedToLoad(z_2 ad, h3_2 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        if (  VungleInterstitialAdapter.j(this.adapter  ) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdFailedToLoad(this.adapter, adError);
        }

    }

    /**
     * Nothing is relayed for a play failure.
     */
    public void onAdFailedToPlay(z_2 ad, h3_2 error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        Log.w(VungleMediationAdapter.TAG, adError.toString());
    }

    public void onAdImpression(z_2 ad) {
    }

    public void onAdLeftApplication(z_2 ad) {
        if (  VungleInterstitialAdapter.j(this.adapter  ) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdLeftApplication(this.adapter);
        }

    }

    public void onAdLoaded(z_2 ad) {
        if (  VungleInterstitialAdapter.j(this.adapter  ) != null) {
            VungleInterstitialAdapter.j(this.adapter).onAdLoaded(this.adapter);
        }

    }

    public void onAdStart(z_2 ad) {
    }
}
