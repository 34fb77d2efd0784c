/*
 * Sends serialized bytes to a transport, matches campaigns against an event name, and calls i.j()
 * on an r_2. RemoteDataTask.onSuccess hands its impression bytes to a().
 */
package app.events;

import io.reactivex.functions.Predicate;

import java.util.Iterator;

import t9.s0;

/**
 * The single field holds a different type per method: z3.f_2 in a(), a String in test(), and r_2 in
 * g().
 */
public final class PayloadSender implements k4.b_2.a_2, Predicate, s0.b_2 {
    public final Object transport;

    public PayloadSender(Object obj) {
        this.transport = obj;
    }

    public final void a(byte[] bytes) {
        z3.f_2 transport = (z3.f_2) this.transport;
        // Each call wraps the bytes in a new z3.a_2 with a null first argument and z3.d_2.DEFAULT,
        // then passes it with c4.s_2.r to the transport.
        z3.a_2 event = new z3.a_2<>(null, bytes, z3.d_2.DEFAULT);
        ((c4.t_2) transport).a(event, c4.s_2.r);
    }

    @Override
    public final boolean test(Object obj) {
        String str = (String) this.transport;
        pa.c_2 campaign = (pa.c_2) obj;
        boolean contained = true;
        // An ON_FOREGROUND event matches at once when campaign.A() is true. Otherwise the first
        // trigger whose y() text or x().y() equals the event name wins, and an empty trigger list
        // yields false.
        if (!str.equals("ON_FOREGROUND") || !campaign.A()) {
            Iterator it = campaign.D().iterator();
            while (it.hasNext()) {
                i9.h_2 trigger = (i9.h_2) it.next();
                if (trigger.y().toString().equals(str) || trigger.x().y().equals(str)) {
                    String.format("The event %s is contained in the list of triggers", str);
                    return contained;
                }
            }
            contained = false;
        }
        return contained;
    }

    @Override
    public final Object g() {
        ((r_2) this.transport).i.j();
        return null;
    }
}
