// Stand-in for the measurement SDK's flag set.
package e6;

public class g2_2 {
}
