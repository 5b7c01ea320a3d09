/*
 * Overrides zzd to pass both throwables to a shared static helper, adding no logic of its own.
 */
package com.google.android.gms.internal.gcm;

import kotlin.UByte$$ExternalSyntheticBackport0;

final class zzv extends zzr {
    @Override // com.google.android.gms.internal.gcm.zzr
    public final void zzd(Throwable th, Throwable th2) {
        UByte$$ExternalSyntheticBackport0.m(th, th2);
    }
}
