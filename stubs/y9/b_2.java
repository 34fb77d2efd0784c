// Stand-in for the Firebase components' Provider: get() hands out the value.
package y9;

public interface b_2 {
    Object get();
}
