// Stand-in for the in-app review service: grants a review flow and records each flow shown.
package t7;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    /** Packages of the flows shown, in order (the stand-in has no review screen of its own). */
    public static final List<String> launched = new ArrayList<>();

    public final Context a;

    public f_2(Context context) {
        this.a = context;
    }

    /** Requests a review flow for this app; it is granted at once. */
    public Task<ReviewInfo> a() {
        Task<ReviewInfo> task = new Task<>();
        // The flow is granted here at once, without asking anything; Play Core asks the Play Store
        // asynchronously, and that request can fail.
        task.b(new ReviewInfo(a.getPackageName()));
        return task;
    }

    /** Shows the granted flow over the activity; the task completes when the flow ends. */
    public Task<Void> b(Activity activity, ReviewInfo reviewInfo) {
        Task<Void> task = new Task<>();
        if (activity.isFinishing()) {
            task.c(new IllegalStateException("Activity is finishing"));
        } else {
            launched.add(reviewInfo.a);
            task.b(null);
        }
        return task;
    }
}
