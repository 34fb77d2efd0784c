// Stand-in for RxJava's composite exception: several errors thrown together.
package dg;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends RuntimeException {
    public final List<Throwable> a;

    public a_2(List<? extends Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        this.a = new ArrayList<>(errors);
    }
}
