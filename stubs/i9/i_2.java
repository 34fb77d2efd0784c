// Stand-in for In-App Messaging's trigger kinds.
package i9;

public enum i_2 {
    UNKNOWN_TRIGGER,
    APP_LAUNCH,
    ON_FOREGROUND
}
