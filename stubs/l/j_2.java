// Stand-in for the consent service's form error type; this stand-in never fails.
package l;

public class j_2 {
}
