// Stand-in for the in-app review listener that launches the granted flow over the fragment's activity.
package t9;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class c0_2 implements t7.r_2.a_2<t7.a_2> {
    public final Fragment a;
    public final t5.yf_2 b;

    public c0_2(Fragment fragment, t5.yf_2 manager) {
        this.a = fragment;
        this.b = manager;
    }

    @Override
    public void a(t7.r_2<t7.a_2> task) {
        Activity activity = a.i();
        // A refused request, or a fragment that lost its activity, shows nothing.
        if (task.d() && activity != null && !activity.isDestroyed()) {
            b.b(activity, task.result);
        }
    }
}
