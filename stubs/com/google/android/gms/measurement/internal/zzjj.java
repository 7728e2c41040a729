// Stand-in for the Measurement SDK's event listener (not served): only handed on.
package com.google.android.gms.measurement.internal;

public interface zzjj {
}
