// Stand-in for the consent service's listener type f_2. Hears that the consent information could not be updated.
package l;

public interface f_2 {
    void onConsentInfoUpdateFailure(j_2 formError);
}
