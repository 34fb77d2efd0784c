/*
 * Holds the string keys that analytics event bundles use for their parameters; the private
 * constructor keeps the class from being instantiated.
 */
package constants;

/**
 * Keys of the analytics event parameters.
 */
public final class Constants {
    public static final String AD_SLOT = "ad_slot";
    public static final String AD_NAME = "ad_name";
    public static final String AD_PLACEMENT = "ad_placement";
    /**
     * AD_PLACEMENT_KEY and PLACEMENT hold the same text, so a bundle written through either one
     * uses a single key.
     */
    public static final String AD_PLACEMENT_KEY = "placement";
    public static final String AD_EXPIRED_TIME = "ad_expired_time";
    public static final String PLACEMENT = "placement";
    public static final String ERROR = "error";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String KEY_AD_STATUS = "ad_status";
    /**
     * KEY_CONNECTED and KEY_SERVER_COUNTRY are the keys that RequestCallback fills for connection
     * events.
     */
    public static final String KEY_CONNECTED = "connected";
    public static final String KEY_SERVER_COUNTRY = "server_country";
    public static final String KEY_SOURCE_NAME = "source_name";
    public static final String NETWORK_AVAILABLE = "network_available";
    public static final String WIFI_AVAILABLE = "wifi_available";
    public static final String CELLULAR_AVAILABLE = "cellular_available";
    public static final String SHARE_APP_FOUND = "share_app_found";
    public static final String countryKey = "country";
    public static final String successKey = "success";
    public static final String updateRequiredKey = "update_required";

    private Constants() {
    }
}
