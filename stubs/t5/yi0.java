// Stand-in for the analytics event handler that logs through a connector.
package t5;

public class yi0 {
    public final Object r;

    public yi0(Object connector, int kind) {
        this.r = connector;
    }
}
