// Stand-in for ExoPlayer's parser exception: malformed or unsupported media data.
package t5;

public class mp extends java.io.IOException {
    public mp(String message, Throwable cause, boolean unsupported) {
        super(message, cause);
    }

    /** Malformed data. */
    public static mp a(String message, Throwable cause) {
        return new mp(message, cause, false);
    }

    /** Data that uses an unsupported feature. */
    public static mp b(String message) {
        return new mp(message, null, true);
    }
}
