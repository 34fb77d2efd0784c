// Stand-in for AndroidX's LifecycleOwner.
package androidx.lifecycle;

public interface j_2 {
}
