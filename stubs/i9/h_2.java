// Stand-in for In-App Messaging's triggering condition: a trigger kind or a named event, the other left at its default.
package i9;

public final class h_2 {
    private final i_2 trigger;
    private final f_2 event;

    public h_2(i_2 trigger) {
        this.trigger = trigger;
        this.event = new f_2("");
    }

    public h_2(String eventName) {
        this.trigger = i_2.UNKNOWN_TRIGGER;
        this.event = new f_2(eventName);
    }

    /** The event condition. */
    public f_2 x() {
        return event;
    }

    /** The trigger kind. */
    public i_2 y() {
        return trigger;
    }
}
