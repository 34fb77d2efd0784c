// Stand-in for In-App Messaging's InAppMessage: its type and campaign metadata.
package x9;

public class i_2 {
    public final l_2 a;
    public final e_2 b;

    public i_2(e_2 metadata, l_2 type) {
        this.a = type;
        this.b = metadata;
    }
}
