// Stand-in for the ads SDK's value holder made from an int code.
package t5;

public class df0 {
    public df0(int code) {
    }
}
