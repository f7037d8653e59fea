/*
 * Declares a two-argument operation over untyped Object values, returning an Object.
 */
package app.function;

public interface BinaryFunction {
    Object invoke(Object obj, Object obj2);
}
