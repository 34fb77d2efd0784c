// Stand-in for RxJava's Exceptions.throwIfFatal.
package d2;

public class o0_2 {
    /** Rethrows errors no code should handle; returns for any other throwable. */
    public static void u(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
