// Stand-in for the ads SDK's precondition helper.
package k5;

public final class m_2 {
    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T i(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
