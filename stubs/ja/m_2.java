// Stand-in for Gson's internal object constructor interface.
package ja;

public interface m_2 {
    Object i();
}
