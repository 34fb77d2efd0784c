// Stand-in for the messaging SDK's app object: the process's default app, made on first use.
package e8;

public final class d_2 {
    private static volatile d_2 defaultApp;

    public static d_2 b() {
        if (defaultApp == null) {
            synchronized (d_2.class) {
                if (defaultApp == null) {
                    defaultApp = new d_2();
                }
            }
        }
        return defaultApp;
    }
}
