// Stand-in for In-App Messaging's CommonTypesProto: the trigger kinds (Trigger) and the analytics event condition
// (Event, whose y() is the event name).
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
    private CommonTypesProto() {
    }

    public enum Trigger {
        UNKNOWN_TRIGGER,
        APP_LAUNCH,
        ON_FOREGROUND
    }

    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String y() {
            return name;
        }
    }
}
