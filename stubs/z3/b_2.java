// Stand-in for the transport API's Encoding: a named payload encoding.
package z3;

public final class b_2 {
    /**
     * The name is dropped here; the transport API's Encoding keeps it and returns it from
     * getName().
     */
    public b_2(String name) {
    }
}
