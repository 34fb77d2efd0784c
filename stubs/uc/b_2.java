// Stand-in for RxJava's Disposable: dispose e.
package uc;

public interface b_2 {
    void e();
}
