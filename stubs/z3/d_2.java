// Stand-in for the transport API's Priority.
package z3;

public enum d_2 {
    DEFAULT
}
