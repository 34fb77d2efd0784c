// Stand-in for the ads SDK's ad error: a code and a message.
package n4;

public class a_2 {
    public final String b;

    public a_2(int code, String message) {
        this.b = message;
    }
}
