// Stand-in for the ads SDK's ad request: it carries its internal request data in a.
package n4;

public class f_2 {
    public final t5.tp a = new t5.tp();
}
