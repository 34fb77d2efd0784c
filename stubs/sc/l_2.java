// Stand-in for RxJava's Observable: subscribe d hands the observer to subscribeActual e.
package sc;

import java.util.Objects;

public abstract class l_2<T> implements m_2<T> {
    @Override
    public final void d(n_2<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        // Errors from e escape as thrown, while RxJava passes them to its plugin error handler and
        // throws a NullPointerException.
        e(observer);
    }

    public abstract void e(n_2<? super T> observer);
}
