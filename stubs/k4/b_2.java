// Stand-in for the transport runtime's SynchronizationGuard: runs a critical section under its lock.
package k4;

public interface b_2 {

    /** A critical section; g() runs it. */
    interface a_2 {
        Object g();
    }

    /** Runs the section while holding the guard and returns its result. */
    Object n(a_2 section);
}
