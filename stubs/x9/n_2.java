// Stand-in for In-App Messaging's rate limit: b() is the key its counter is kept under.
package x9;

public class n_2 {
    /**
     * Only the key is kept here; In-App Messaging's RateLimit also holds a limit and a
     * time-to-live.
     */
    private final String key;

    public n_2(String key) {
        this.key = key;
    }

    public String b() {
        return key;
    }
}
