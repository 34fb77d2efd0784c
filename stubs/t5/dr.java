// Stand-in for the breadcrumb receiver holder: s is the handler breadcrumbs go to.
package t5;

public class dr {
    public o8.a_2 s;

    public dr(int kind) {
    }
}
