// Stand-in for the ads SDK's app-open load callback wrapper.
package t5;

public final class fi {
    public final p4.a_2.a_3 a;

    public fi(p4.a_2.a_3 callback, String adUnitId) {
        this.a = callback;
    }
}
