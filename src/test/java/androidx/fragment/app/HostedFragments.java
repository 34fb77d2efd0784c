/*
 * Sits in androidx.fragment.app so the test can read the fragment manager's added list. first
 * returns the entry at index 0.
 */
package androidx.fragment.app;

/** Test access to the fragments an activity hosts. */
public final class HostedFragments {
    private HostedFragments() {
    }

    public static Fragment first(FragmentActivity activity) {
        return activity.getSupportFragmentManager().added.get(0);
    }
}
