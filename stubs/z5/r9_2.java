// Stand-in for the measurement SDK's flag: its supplier and its current value.
package z5;

public class r9_2 {
    public static final r9_2 s = new r9_2();

    /** The flag's value; off until set. */
    public volatile boolean value;

    public r9_2 zza() {
        return this;
    }

    public Boolean C() {
        return value;
    }
}
