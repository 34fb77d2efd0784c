// Stand-in for In-App Messaging's engagement event type.
package i9;

public enum j_2 {
    IMPRESSION_EVENT_TYPE
}
