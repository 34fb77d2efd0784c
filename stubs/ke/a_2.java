// Stand-in for javax.inject.Provider (the injection Provider) under the name the event factories use:
// get() hands out an instance.
package ke;

public interface a_2<T> {
    T get();
}
