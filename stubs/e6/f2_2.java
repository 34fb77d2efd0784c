// Stand-in for the measurement SDK's flag supplier interface.
package e6;

public interface f2_2 {
    Object zza_3();
}
