// Stand-in for AndroidX's DefaultLifecycleObserver: a create, b resume, c pause, e destroy,
// g start, h stop; each is told the owner whose lifecycle moved.
package androidx.lifecycle;

public interface c_2 {
    void a(j_2 owner);

    void b(j_2 owner);

    void c(j_2 owner);

    void e(j_2 owner);

    void g(j_2 owner);

    void h(j_2 owner);
}
