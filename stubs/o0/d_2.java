// Stand-in for a renamed library interface that kotlin.jvm.internal.e_2 extends; it declares nothing.
package o0;

public interface d_2 {
}
