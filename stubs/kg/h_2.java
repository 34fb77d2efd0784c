// Stand-in for the coroutines library's shared empty context element.
package kg;

public class h_2 {
    public static final h_2 f = new h_2();

    /** The element itself: the shared context holds no other value. */
    public Object c() {
        return this;
    }
}
