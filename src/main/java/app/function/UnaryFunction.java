/*
 * Declares a one-argument operation on an untyped Object, returning an Object.
 */
package app.function;

public interface UnaryFunction {
    Object invoke(Object obj);
}
