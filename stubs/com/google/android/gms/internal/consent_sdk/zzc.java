// Stand-in for the consent service's entry point: one per process, handing out the consent
// information (zzb) and loading the form (zzc().zzb), which always loads, on the main looper.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import l.d_2;
import l.k_2;
import l.l_2;

public final class zzc {
    private static zzc instance;
    private final zzl information = new zzl();

    public static zzc zza(Context context) {
        if (instance == null) instance = new zzc();
        return instance;
    }

    public zzl zzb() {
        return information;
    }

    // The form loader is this same object.
    public zzc zzc() {
        return this;
    }

    public void zzb(k_2 onLoaded, l_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.onConsentFormLoadSuccess(new d_2(information::recordConsent)));
    }
}
