// Stand-in for the consent service's listener type e_2. Hears that the consent information was updated.
package l;

public interface e_2 {
    void onConsentInfoUpdateSuccess();
}
