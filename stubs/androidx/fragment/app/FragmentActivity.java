// Stand-in for AndroidX's FragmentActivity: an activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity whose FragmentManager follows its lifecycle. It also reports its start and stop to the
 * process lifecycle (androidx.lifecycle.ProcessLifecycleOwner), as AndroidX's activities do.
 */
public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    /** getSupportFragmentManager. */
    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.D = false;
        fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.D = false;
        fragments.dispatch(FragmentManager.STARTED);
        androidx.lifecycle.ProcessLifecycleOwner.sInstance.activityStarted();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments are resumed here within onResume, whereas the library's FragmentActivity
        // resumes them later, from onPostResume.
        fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        fragments.D = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        fragments.D = true;
        fragments.dispatch(FragmentManager.CREATED);
        super.onStop();
        androidx.lifecycle.ProcessLifecycleOwner.sInstance.activityStopped();
    }

    @Override
    protected void onDestroy() {
        fragments.D = true;
        fragments.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!fragments.deliverResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
