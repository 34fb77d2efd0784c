// Stand-in for the injection runtime's Provider: get() hands out an instance.
package ke;

public interface a_2<T> {
    T get();
}
