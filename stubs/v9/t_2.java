// Stand-in for In-App Messaging's analytics events manager: a is the connector its event stream listens through.
package v9;

public class t_2 {
    public Object a;
}
