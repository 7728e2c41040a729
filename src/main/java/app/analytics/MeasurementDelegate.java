/*
 * Implements the zzky interface by passing every call straight to a wrapped zzdv and returning its
 * results unchanged. It adds no checks, state or threading of its own. Overloads differ only by
 * parameter list, so each zza or zzb here maps to the zzdv method with the same name and
 * parameters.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.internal.zzjg;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzky;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzky {
    /**
     * Set once in the constructor. If it is null, every method throws NullPointerException on
     * first use.
     */
    public  final  zzdv  delegate;

    public  int  zza (String key) {
        return this.delegate.zza(key);
    }

    public  void  zzb (String key) {
        this.delegate.zzb(key);
    }

    public  long  zza () {
        return this.delegate.zza();
    }

    public  void  zzb (String first, String  second, Bundle  bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    /**
     * The int argument and the returned Object pass through as they are, and any cast is left to
     * the caller.
     */
    public  final  Object  zza (int  index) {
        return this.delegate.zza(index);
    }

    public  final  void  zzb (zzjj listener) {
        this.delegate.zzb(listener);
    }

    public  List  zza (String  first, String  second) {
        return this.delegate.zza(first, second);
    }

    public  Map zza (String  first, String  second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    public  void  zza (String  first, String  second, Bundle  bundle) {
        this.delegate.zza(first, second, bundle);
    }

    /**
     * Same as the three-argument zza, but also passes on the trailing long.
     */
    public  final  void  zza (String  first, String  second, Bundle  bundle, long time) {
        this.delegate.zza(first, second, bundle, time);
    }

    public  final  void  zza (zzjj listener) {
        this.delegate.zza(listener);
    }

    public  final  void  zza (Bundle bundle) {
        this.delegate.zza(bundle);
    }

    public  final  void  zza (zzjg handler) {
        this.delegate.zza(handler);
    }

    public  MeasurementDelegate (  zzdv  delegate ) {
         this.delegate =   delegate  ;
    }


    public  void  zzc (String key) {
        this.delegate.zzc(key);
    }

    public  String  zzf () {
        return this.delegate.zzf();
    }

    public  String  zzg () {
        return this.delegate.zzg();
    }

    public  String  zzh () {
        return this.delegate.zzh();
    }

    public  String  zzi () {
        return this.delegate.zzi();
    }
}
