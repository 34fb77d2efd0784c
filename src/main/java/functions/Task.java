/*
 * Declares a no-argument, no-result unit of work, usable as a lambda target.
 */
package functions;

/**
 * A unit of work that a scheduler runs.
 */
public interface Task {
    void run();
}
