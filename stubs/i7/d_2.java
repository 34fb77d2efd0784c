// Stand-in for a library value holder made from an int code.
package i7;

public class d_2 {
    public d_2(int code) {
    }
}
