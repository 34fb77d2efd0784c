// Stand-in for the in-app review API's ReviewInfo: the permission to show one review flow.
package t7;

public class a_2 {
    /** Package of the app the flow rates. */
    public final String a;

    public a_2(String packageName) {
        this.a = packageName;
    }
}
