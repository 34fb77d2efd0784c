/*
 * Carries one unit's id, switch, ttl and preload flag, with defaults set in the field
 * initializers; every constructor keeps the defaults for what it does not set.
 */
package app.config2;

import com.google.android.gms.ads.AdRequest;

/**
 * One ad unit's settings. Stored settings are read into it with Gson; a field missing there keeps
 * its default.
 */
public class AdConfig {
    /** Minutes a loaded ad stays usable when no ttl is given. */
    public static final int DEFAULT_TTL_IN_MINUTES = 30;

    /**
     * No default: null when the source gives none.
     */
    public String adUnitId;
    public boolean enable = true;
    /**
     * Example: 30 means an ad stored at minute 0 counts as usable through minute 30.
     */
    public int ttlInMinutes = DEFAULT_TTL_IN_MINUTES;
    /** Whether the ad may be loaded ahead of time, with no one waiting for it. */
    public boolean preloadAllowed = true;

    /** Used by Gson, so missing fields keep the defaults above. */
    private AdConfig() {
    }

    /** An enabled unit with the default ttl. */
    public AdConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** An enabled unit whose loaded ads expire after ttlInMinutes. */
    public AdConfig(String adUnitId, int ttlInMinutes) {
        this.adUnitId = adUnitId;
        this.ttlInMinutes = ttlInMinutes;
    }

    /** A unit with the default ttl, turned on or off. */
    public AdConfig(String adUnitId, boolean enable) {
        this.adUnitId = adUnitId;
        this.enable = enable;
    }

    /** A new request for this unit's ad. */
    public AdRequest toAdRequest() {
        // Builds a fresh request on each call and reads none of this config's fields, so every
        // unit gets the same plain request.
        return new AdRequest();
    }
}
