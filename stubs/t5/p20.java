// Stand-in for the ads SDK's native-ad-loaded callback wrapper.
package t5;

public final class p20 {
    public final a5.b_2.c_2 a;

    public p20(a5.b_2.c_2 listener) {
        this.a = listener;
    }
}
