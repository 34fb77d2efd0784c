// Stand-in for the ads SDK's initialization-complete listener.
package w4;

public interface c_2 {
    void a(t5.g7_2 status);
}
