// Stand-in for the ads SDK's native load registrations: the loaded-ad callback, the ad listener
// and the options. An empty one has none.
package t5;

public final class eq {
    public String adUnitId;
    public p20 loaded;
    public em listener;
    public lt options;
}
