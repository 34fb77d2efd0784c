// Stand-in for the ads SDK's initialization status (state 0 ready, anything else not available).
package t5;

public final class g7_2 {
    public g7_2(yp sdk, int state) {
    }
}
