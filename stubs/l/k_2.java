// Stand-in for the consent service's listener type k_2. Receives a loaded consent form.
package l;

public interface k_2 {
    void onConsentFormLoadSuccess(d_2 form);
}
