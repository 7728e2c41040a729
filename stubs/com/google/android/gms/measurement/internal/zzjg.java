// Stand-in for the Measurement SDK's event interceptor (not served): only handed on.
package com.google.android.gms.measurement.internal;

public interface zzjg {
}
