// Stand-in for the ads SDK's value holder made from an int code.
package t5;

public class df0 {
    public final int a;

    public df0(int code) {
        this.a = code;
    }
}
