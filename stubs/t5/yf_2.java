// Stand-in for the in-app review API's ReviewManager over its service t7.f_2.
package t5;

import android.app.Activity;

public class yf_2 {
    public final t7.f_2 a;

    public yf_2(t7.f_2 service) {
        this.a = service;
    }

    /** requestReviewFlow. */
    public t7.r_2<t7.a_2> d() {
        return a.a();
    }

    /** launchReviewFlow. */
    public t7.r_2<Void> b(Activity activity, t7.a_2 reviewInfo) {
        return a.b(activity, reviewInfo);
    }
}
