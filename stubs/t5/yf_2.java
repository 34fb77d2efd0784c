// Stand-in for the in-app review API's ReviewManager over its service t7.f_2.
package t5;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;

public class yf_2 {
    public final t7.f_2 a;

    public yf_2(t7.f_2 service) {
        this.a = service;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return a.a();
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return a.b(activity, reviewInfo);
    }
}
