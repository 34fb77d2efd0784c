// Stand-in for the ads SDK's app-open ad: b shows it, calling the full-screen callback's shown then
// dismissed on the main looper.
package p4;

import android.app.Activity;

public class a_2 {
    public n4.d_2 callback;

    public a_2(String adUnitId) {
    }

    public void a(n4.d_2 callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        w4.a_2.FullScreen.show(activity, callback);
    }

    /** The app-open load callback: d gets the loaded ad, b the load error. */
    public abstract static class a_3 {
        public abstract void b(n4.j_2 error);

        public abstract void d(Object ad);
    }
}
