/*
 * Lets an object report whether it is disposed and dispose itself.
 */
package app.tasks;

public interface Disposable {

    boolean isDisposed();

    void dispose();
}
