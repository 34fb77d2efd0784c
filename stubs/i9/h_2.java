// Stand-in for In-App Messaging's triggering condition: a trigger kind or a named event, the other left at its default.
package i9;

import com.google.firebase.inappmessaging.CommonTypesProto.Event;
import com.google.firebase.inappmessaging.CommonTypesProto.Trigger;

public final class h_2 {
    private final Trigger trigger;
    private final Event event;

    public h_2(Trigger trigger) {
        this.trigger = trigger;
        this.event = new Event("");
    }

    public h_2(String eventName) {
        this.trigger = Trigger.UNKNOWN_TRIGGER;
        this.event = new Event(eventName);
    }

    /** The event condition. */
    public Event x() {
        return event;
    }

    /** The trigger kind. */
    public Trigger y() {
        return trigger;
    }
}
