// Stand-in for the consent service's request parameters builder.
package l;

public class h_2 {
    // The one setting the app makes; nothing in this stand-in depends on it.
    public h_2 b() {
        return this;
    }

    public i_2 a() {
        return new i_2();
    }
}
