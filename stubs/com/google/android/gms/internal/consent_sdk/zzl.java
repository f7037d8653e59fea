// Stand-in for the consent service's consent information. The update always succeeds, on the main
// looper; consent is required (2) until the form was answered, then obtained (3), for the process.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import l.e_2;
import l.f_2;
import l.i_2;

public final class zzl {
    private int consentStatus = 2;

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return true;
    }

    public void requestConsentInfoUpdate(Activity activity, i_2 params, e_2 onSuccess, f_2 onFailure) {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    void recordConsent() {
        consentStatus = 3;
    }
}
