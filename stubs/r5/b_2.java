// Stand-in for the ads SDK's object wrapper: holds one object.
package r5;

public final class b_2<T> {
    public b_2(T object) {
    }
}
