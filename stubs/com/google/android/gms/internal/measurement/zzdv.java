// Stand-in for the Measurement SDK's client (play-services-measurement not served): no measurement runs here, so it records nothing and reads back nothing.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzjj;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Every method ignores its arguments and returns 0, null or an empty collection, where the real
 * client records and reports measurement data.
 */
public class zzdv {
    public int zza(String key) { return 0; }
    public void zzb(String key) {}
    public long zza() { return 0L; }
    public void zzb(String origin, String name, Bundle params) {}
    public Object zza(int kind) { return null; }
    public void zzb(zzjj listener) {}
    public List zza(String name, String prefix) { return Collections.emptyList(); }
    public Map zza(String origin, String prefix, boolean internal) { return Collections.emptyMap(); }
    public void zza(String origin, String name, Bundle params) {}
    public void zza(String origin, String name, Bundle params, long time) {}
    public void zza(zzjj listener) {}
    public void zza(Bundle bundle) {}
    public void zza(zzjg interceptor) {}
    public void zzc(String key) {}
    public String zzf() { return null; }
    public String zzg() { return null; }
    public String zzh() { return null; }
    public String zzi() { return null; }
}
