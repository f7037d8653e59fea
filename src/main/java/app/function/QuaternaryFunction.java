/*
 * Declares a four-argument operation over untyped Object values, returning an Object.
 */
package app.function;

public interface QuaternaryFunction {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
