// Stand-in for the consent service's listener type c_2. Called when the consent form is dismissed.
package l;

public interface c_2 {
    void a();
}
