// Stand-in for the ads SDK's runnable that hands one listener the current initialization status.
package t5;

public final class wp implements Runnable {
    public final yp a;
    public final w4.c_2 b;

    public wp(yp sdk, w4.c_2 listener, int kind) {
        this.a = sdk;
        this.b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
