// Stand-in for a Firebase component interface whose nested callback type a bridge implements.
package h9;

public interface a_2 {
    interface a_3 {
    }
}
