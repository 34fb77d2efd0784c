/*
 * Holds process-wide user details in static volatile fields that any thread can read without
 * locking.
 */
package db;

/**
 * What is known about this device's user; read by the analytics common parameters. Both stay
 * null until set: ipInfo by the session check (nothing here sets userId).
 */
public final class SessionData {
    public static volatile String userId;
    /**
     * volatile covers only the reference: other threads see a newly assigned IpInfo at once, but
     * are not guaranteed to see changes to an existing one's fields.
     */
    public static volatile IpInfo ipInfo;

    private SessionData() {
    }

    /** The public IP's details, as the IP lookup service answers them. */
    public static final class IpInfo {
        public String country;
        public String city;
        public String isp;
        public String org;
        public String as;
        public boolean mobile;
        public boolean proxy;
        public boolean hosting;
    }
}
