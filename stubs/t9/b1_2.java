// Stand-in for In-App Messaging's rate-limit message: counters by limiter key.
package t9;

import ra.i0_2;

public final class b1_2 extends ra.v_2 {
    private final i0_2<String, a1_2> limits;

    public b1_2() {
        this(new i0_2<String, a1_2>());
    }

    private b1_2(i0_2<String, a1_2> limits) {
        this.limits = limits;
    }

    /** A builder starting from counters. */
    public static ra.v_2.a_2 A(b1_2 counters) {
        return new ra.v_2.a_2(counters);
    }

    /** The counters map of message. */
    public static i0_2<String, a1_2> x(b1_2 message) {
        return message.limits;
    }

    @Override
    protected ra.v_2 copy() {
        return new b1_2(new i0_2<>(limits));
    }
}
