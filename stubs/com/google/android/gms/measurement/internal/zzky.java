// Stand-in for the Measurement SDK's scion interface (play-services-measurement not served): MeasurementDelegate implements it.
package com.google.android.gms.measurement.internal;

public interface zzky {
}
