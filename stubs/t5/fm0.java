// Stand-in for the ads SDK's releasable resource interface.
package t5;

public interface fm0 {
    void f();
}
