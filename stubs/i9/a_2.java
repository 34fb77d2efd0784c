// Stand-in for In-App Messaging's campaign analytics message: campaign, installation and event type, serialized as text.
package i9;

import java.nio.charset.StandardCharsets;

public final class a_2 extends ra.v_2 {
    private final String campaignId;
    private final String clientId;
    private j_2 eventType;

    public a_2(String campaignId, String clientId) {
        this.campaignId = campaignId;
        this.clientId = clientId;
    }

    /** Sets message's event type. */
    public static void y(i9.a_2 message, j_2 type) {
        message.eventType = type;
    }

    /** The message as bytes: its fields, one a line. */
    public byte[] e() {
        return (campaignId + "\n" + clientId + "\n" + eventType).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected ra.v_2 copy() {
        i9.a_2 copy = new i9.a_2(campaignId, clientId);
        copy.eventType = eventType;
        return copy;
    }
}
