/*
 * Form callback whose a() hook calls ConsentManager.showConsentForm again, restarting the
 * load-and-show cycle for the same manager.
 */
package app.consent;

import l.c_2;

final class ConsentFormCallback implements c_2 {
    final ConsentCallbacks callbacks;

    ConsentFormCallback(ConsentCallbacks cc) {
        this.callbacks = cc;
    }

    @Override
    public final void a() {
        ConsentManager.showConsentForm(this.callbacks.manager);
    }
}
