/*
 * Serves as listener for each step of the consent flow. After a successful info update, it loads
 * the form if one is available. Once loaded, the form is shown only when the consent status is 2,
 * with ConsentFormCallback attached, whose hook loads the form again. Both failure hooks do
 * nothing.
 */
package app.consent;

import l.d_2;
import l.e_2;
import l.f_2;
import l.j_2;
import l.k_2;
import l.l_2;

final class ConsentCallbacks implements f_2, e_2, l_2, k_2 {
    final ConsentManager manager;

    public ConsentCallbacks(ConsentManager cm) {
        this.manager = cm;
    }

    @Override
    public final void onConsentFormLoadFailure(j_2 formError) {
    }

    @Override
    public final void onConsentFormLoadSuccess(d_2 form) {
        if (this.manager.consentInformation.getConsentStatus() == 2) {
            form.show(this.manager.activity, new ConsentFormCallback(this));
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(j_2 formError) {
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (this.manager.consentInformation.isConsentFormAvailable()) {
            ConsentManager.showConsentForm(this.manager);
        }
    }
}
