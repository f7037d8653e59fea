/*
 * Starts the consent flow for an activity. requestConsentUpdate asks the consent information
 * object for an update, and on success ConsentCallbacks calls showConsentForm, which loads a form.
 */
package app.consent;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzl;

import l.h_2;

public final class ConsentManager {
    final Activity activity;
    final zzl consentInformation;

    public ConsentManager(Activity act) {
        this.activity = act;
        this.consentInformation = zzc.zza(this.activity).zzb();
    }

    static void showConsentForm(ConsentManager cm) {
        // Success and failure listeners are separate ConsentCallbacks instances over the same
        // manager, so every outcome is handled by one class.
        ConsentCallbacks errorCallback = new ConsentCallbacks(cm);
        zzc.zza(cm.activity).zzc().zzb(new ConsentCallbacks(cm), errorCallback);
    }

    public final void requestConsentUpdate() {
        h_2 paramsBuilder = new h_2();
        paramsBuilder.b();
        this.consentInformation.requestConsentInfoUpdate(this.activity, paramsBuilder.a(), new ConsentCallbacks(this), new ConsentCallbacks(this));
    }
}
