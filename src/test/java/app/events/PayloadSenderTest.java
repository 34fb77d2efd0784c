/*
 * Tests PayloadSender.test, which decides whether a pa.c_2 campaign applies to an event name. A
 * campaign is built from a test flag and a list of i9.h_2 triggers, each made either from an event
 * name or from a CommonTypesProto.Trigger kind. The cases cover the test-campaign shortcut for
 * ON_FOREGROUND and matching against both trigger forms.
 */
package app.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.inappmessaging.CommonTypesProto;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** PayloadSender.c: the campaign filter that In-App Messaging runs for each event. */
public class PayloadSenderTest {

    static boolean matches(String event, boolean testCampaign, i9.h_2... triggers) {
        return new PayloadSender(event).test(new pa.c_2(testCampaign, Arrays.asList(triggers)));
    }

    @Test
    public void foregroundTestCampaignsAndTriggerMatching() {
        // A test campaign matches ON_FOREGROUND without any trigger; for other events it does not.
        assertTrue(new PayloadSender("ON_FOREGROUND").test(new pa.c_2(true, Collections.<i9.h_2>emptyList())));
        assertFalse(matches("purchase", true));
        // Otherwise a trigger kind or an event name must equal the event.
        assertTrue(matches("ON_FOREGROUND", false, new i9.h_2("purchase"), new i9.h_2(CommonTypesProto.Trigger.ON_FOREGROUND)));
        assertFalse(matches("ON_FOREGROUND", false, new i9.h_2("purchase"), new i9.h_2(CommonTypesProto.Trigger.APP_LAUNCH)));
        // A named trigger matches regardless of its position after a non-matching kind.
        assertTrue(matches("purchase", false, new i9.h_2(CommonTypesProto.Trigger.ON_FOREGROUND), new i9.h_2("purchase")));
        // Names must be equal: "purchases" does not match "purchase".
        assertFalse(matches("purchase", false, new i9.h_2("purchases")));
    }
}
