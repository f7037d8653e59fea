package kotlin.jvm.internal;

/**
 * Adds a Class-returning a() to everything declared by o0.d_2.
 */
public interface e_2 extends o0.d_2 {
    Class a();
}
