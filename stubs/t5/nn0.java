// Stand-in for the ads SDK's exception-to-value function interface.
package t5;

public interface nn0 {
    Object h_5(Object o);
}
