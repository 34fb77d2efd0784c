// Stand-in for the ads SDK's consumer interface.
package t5;

public interface ff1 {
    void h_6(Object o);
}
