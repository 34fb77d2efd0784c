// Stand-in for RxJava's one-argument function interface.
package eg;

public interface d_2 {
    Object a(Object o);
}
