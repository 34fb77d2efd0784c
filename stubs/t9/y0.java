// Stand-in for In-App Messaging's holder of a deferred component: a is the value once available.
package t9;

public class y0 {
    public volatile Object a;
}
