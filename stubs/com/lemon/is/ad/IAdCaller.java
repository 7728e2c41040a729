// Stand-in for the ad proxy's load/show callback (closed mediation SDK, not served).
package com.lemon.is.ad;

public interface IAdCaller {
    void onAdSuccess();

    void onAdCompleted(int status);

    void onAdError(int code, String message);
}
