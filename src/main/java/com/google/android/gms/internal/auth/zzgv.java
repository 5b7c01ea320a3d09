/*
 * Gets and sets boolean, float and double values at a raw offset inside an object through the zza
 * field inherited from zzgw. Floats and doubles are kept as raw IEEE bits in int and long slots,
 * and booleans are handed to zzgx helpers.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzgv extends zzgw {
    zzgv(Unsafe unsafe) {
        super(unsafe);
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final void zzc(Object obj, long j, boolean z) {
        // The zzgx.zza flag chooses between the two zzgx boolean writers, and zzf tests the same
        // flag when reading, so both directions use matching helpers.
        if (zzgx.zza) {
            zzgx.access$3700(obj, j, z);
        } else {
            zzgx.access$3800(obj, j, z);
        }
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final void zzd(Object obj, long j, double d) {
        long doubleToLongBits = Double.doubleToLongBits(d);
        this.zza.putLong(obj, j, doubleToLongBits);
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final void zze(Object obj, long j, float f) {
        // floatToIntBits turns every NaN into one canonical bit pattern, and zzb reverses the
        // encoding with intBitsToFloat.
        int floatToIntBits = Float.floatToIntBits(f);
        this.zza.putInt(obj, j, floatToIntBits);
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final boolean zzf(Object obj, long j) {
        if (zzgx.zza) {
            return zzgx.zzq(obj, j);
        }
        return zzgx.zzr(obj, j);
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final float zzb(Object obj, long j) {
        int i = this.zza.getInt(obj, j);
        return Float.intBitsToFloat(i);
    }

    @Override // com.google.android.gms.internal.auth.zzgw
    public final double zza(Object obj, long j) {
        long j2 = this.zza.getLong(obj, j);
        return Double.longBitsToDouble(j2);
    }
}
