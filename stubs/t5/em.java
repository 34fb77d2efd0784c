// Stand-in for the ads SDK's ad listener wrapper.
package t5;

import com.google.android.gms.ads.AdListener;

public final class em {
    public final AdListener a;

    public em(AdListener listener) {
        this.a = listener;
    }
}
