/*
 * Carries no fields; the fixed serialVersionUID keeps serialized instances readable across
 * recompiles of this class.
 */
package messages;

import java.io.Serializable;

/**
 * The serializable "content" extra that the VPN engine's activity broadcasts may carry (key 71).
 * The main screen only reads it; it adds nothing to what the screen shows.
 */
public class ContentPayload implements Serializable {
    private static final long serialVersionUID = 1L;
}
