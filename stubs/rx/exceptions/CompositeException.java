// Stand-in for RxJava 1's CompositeException: several errors thrown together.
package rx.exceptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CompositeException extends RuntimeException {
    private final List<Throwable> exceptions;

    public CompositeException(Collection<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        // Duplicate and nested composite errors are kept as given, while RxJava 1 drops duplicates
        // and flattens nested composites.
        this.exceptions = new ArrayList<>(errors);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
