// Stand-in for the measurement SDK's shared flag set holder.
package e6;

public class h2_2 {
    public static final g2_2 b = new g2_2();
}
