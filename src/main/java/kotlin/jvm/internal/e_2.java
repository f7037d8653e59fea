package kotlin.jvm.internal;

/**
 * Adds a Class-returning a() to everything declared by KDeclarationContainer.
 */
public interface e_2 extends kotlin.reflect.KDeclarationContainer {
    Class a();
}
