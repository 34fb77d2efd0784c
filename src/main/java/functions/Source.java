/*
 * Declares a single-method supplier, usable as a lambda target.
 */
package functions;

/**
 * Supplies a value each time it is asked.
 */
public interface Source<T> {
    T get();
}
