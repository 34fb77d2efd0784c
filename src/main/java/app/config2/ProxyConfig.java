/*
 * A plain field holder with one getter per field; nothing validates or converts the values.
 */
package app.config2;

/**
 * One VPN server as a raw config describes it. Configs that share a groupId are alternatives
 * for each other (ServerPolicy's RANDOM_GROUPED picks within a group).
 */
public class ProxyConfig {
    public int id;
    /**
     * Zero when absent, so every config lacking a groupId lands in one shared group 0 when
     * ordered.
     */
    public int groupId;
    public String country;
    public String countryCode;
    public String host;
    public int port;
    /** The tunnel kind: "v2ray" for a V2Ray server; anything else (or none) is OpenVPN. */
    public String protocol;

    public int getId() {
        return id;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getCountry() {
        return country;
    }

    /** The name the detail screen shows beside the flag. */
    public String getCountryName() {
        // Returns the same field as getCountry; there is no separate name field.
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }
}
