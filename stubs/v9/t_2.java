// Stand-in for In-App Messaging's analytics events manager: a is the connector its event stream listens through.
package v9;

public class t_2 {
    public final Object a;

    public t_2(Object connector) {
        this.a = connector;
    }
}
