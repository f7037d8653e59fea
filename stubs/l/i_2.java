// Stand-in for the consent service's request parameters, built by h_2.
package l;

public class i_2 {
}
