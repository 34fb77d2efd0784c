// Stand-in for the ads SDK's load error: the ad error of a failed load.
package n4;

public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
