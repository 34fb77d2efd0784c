package androidx.fragment.app;

/** Test access to the fragments an activity hosts. */
public final class HostedFragments {
    private HostedFragments() {
    }

    public static Fragment first(q_2 activity) {
        return activity.p().added.get(0);
    }
}
