// Stand-in for Crashlytics' analytics listener: the event receiver and the breadcrumb receiver.
package l8;

public class c_2 {
    public n8.c_2 a;
    public t5.dr b;
}
