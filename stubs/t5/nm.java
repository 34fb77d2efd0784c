// Stand-in for the ads SDK's ad size parcel for app-open ads.
package t5;

public final class nm {
    public static nm g() {
        return new nm();
    }
}
