// Stand-in for the consent service's listener type l_2. Hears that the consent form could not be loaded.
package l;

public interface l_2 {
    void onConsentFormLoadFailure(j_2 formError);
}
