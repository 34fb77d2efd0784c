// Stand-in for In-App Messaging's campaign metadata: id, name and whether it is a test message.
package x9;

public class e_2 {
    public final String a;
    public final String b;
    public final boolean c;

    public e_2(String campaignId, String campaignName, boolean testMessage) {
        this.a = campaignId;
        this.b = campaignName;
        this.c = testMessage;
    }
}
