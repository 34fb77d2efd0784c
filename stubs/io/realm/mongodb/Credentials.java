// Stand-in for Realm's login credentials (an API key).
package io.realm.mongodb;

public class Credentials {
    /** The API key, or null. */
    public final String a;

    public Credentials(String apiKey) {
        this.a = apiKey;
    }

    public static Credentials apiKey(String key) {
        return new Credentials(key);
    }
}
