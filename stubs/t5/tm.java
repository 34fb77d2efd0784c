// Stand-in for the ads SDK's app-open options (orientation).
package t5;

public final class tm {
    public tm(int orientation) {
    }
}
