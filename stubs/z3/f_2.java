// Stand-in for the transport API's Transport (what a sender hands events to).
package z3;

public interface f_2 {
}
