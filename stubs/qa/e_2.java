// Stand-in for In-App Messaging's fetch response: z() is the cache expiration (epoch ms, 0 when none).
package qa;

public final class e_2 {
    private final long expiration;

    public e_2(long expiration) {
        this.expiration = expiration;
    }

    public long z() {
        return expiration;
    }
}
