// Stand-in for the in-app review listener that launches the granted flow over the fragment's activity.
package t9;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class c0_2 implements OnCompleteListener<ReviewInfo> {
    public final Fragment a;
    public final t5.yf_2 b;

    public c0_2(Fragment fragment, t5.yf_2 manager) {
        this.a = fragment;
        this.b = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        Activity activity = a.i();
        // A refused request, or a fragment that lost its activity, shows nothing.
        if (task.isSuccessful() && activity != null && !activity.isDestroyed()) {
            b.launchReviewFlow(activity, task.result);
        }
    }
}
