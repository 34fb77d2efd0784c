// Stand-in for the ads SDK's ad listener wrapper.
package t5;

public final class em {
    public final n4.c_2 a;

    public em(n4.c_2 listener) {
        this.a = listener;
    }
}
