// Stand-in for In-App Messaging's metrics logger: builds engagement events; the analytics events it logs go nowhere.
package t9;

import com.google.firebase.installations.FirebaseInstallations;

public class s0 {

    /** Where serialized engagement events go. */
    public interface b_2 {
    }

    public b_2 a;
    public FirebaseInstallations c;
    public o_2 f;

    /** A builder of an engagement event for message from installation installationId. */
    public ra.v_2.a_2 a(x9.i_2 message, String installationId) {
        return new ra.v_2.a_2(new i9.a_2(message.b.campaignId, installationId));
    }

    /** Whether action has somewhere to go. */
    public boolean b(x9.a_2 action) {
        return action != null && action.a != null && !action.a.isEmpty();
    }

    /** Logs the analytics event name for message; the stand-in has no analytics backend to send it to. */
    public void c(x9.i_2 message, String name, boolean conversion) {
    }
}
