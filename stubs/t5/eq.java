// Stand-in for the ads SDK's native load registrations: the loaded-ad callback and the ad listener.
// An empty one has none.
package t5;

public final class eq {
    public p20 loaded;
    public em listener;
}
