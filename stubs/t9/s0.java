// Stand-in for In-App Messaging's metrics logger: builds engagement events and keeps the analytics events it logs.
package t9;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class s0 {

    /** Where serialized engagement events go. */
    public interface b_2 {
    }

    public final b_2 a;
    public final z9.d_2 c;
    public final o_2 f;
    /** Each logged event as {message, name, counted as conversion}. */
    public final List<Object[]> g = new CopyOnWriteArrayList<>();

    public s0(b_2 sender, z9.d_2 installations, o_2 listeners) {
        this.a = sender;
        this.c = installations;
        this.f = listeners;
    }

    /** A builder of an engagement event for message from installation installationId. */
    public ra.v_2.a_2 a(x9.i_2 message, String installationId) {
        return new ra.v_2.a_2(new i9.a_2(message.b.a, installationId));
    }

    /** Whether action has somewhere to go. */
    public boolean b(x9.a_2 action) {
        return action != null && action.a != null && !action.a.isEmpty();
    }

    /** Logs the analytics event name for message. */
    public void c(x9.i_2 message, String name, boolean conversion) {
        g.add(new Object[] {message, name, conversion});
    }
}
