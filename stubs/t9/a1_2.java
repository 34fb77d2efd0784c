// Stand-in for In-App Messaging's rate-limit counter message: a count value.
package t9;

public final class a1_2 extends ra.v_2 {
    private long value;

    public a1_2(long value) {
        this.value = value;
    }

    /** The count. */
    public long C() {
        return value;
    }

    /** A builder starting from counter. */
    public static ra.v_2.a_2 E(a1_2 counter) {
        return new ra.v_2.a_2(counter);
    }

    /** Sets counter's count. */
    public static void x(a1_2 counter, long value) {
        counter.value = value;
    }

    /** Clears counter's count. */
    public static void y(a1_2 counter) {
        counter.value = 0L;
    }

    @Override
    protected ra.v_2 copy() {
        return new a1_2(value);
    }
}
