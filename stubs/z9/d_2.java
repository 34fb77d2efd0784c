// Stand-in for Firebase Installations: one installation id, made on the first registration and handed to every waiting task.
package z9;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class d_2 {
    public static final Object m = new Object();

    private String id;
    private final List<j6.i_2<String>> waiting = new ArrayList<>();

    /** The installation id, as a task. */
    public j6.i_2<String> c() {
        j6.i_2<String> task = new j6.i_2<>();
        synchronized (m) {
            waiting.add(task);
        }
        b(false);
        return task;
    }

    /** Registers (a new id when there is none) and completes the waiting tasks. */
    public void b(boolean forceRefresh) {
        List<j6.i_2<String>> ready;
        String current;
        synchronized (m) {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            current = id;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (j6.i_2<String> task : ready) {
            task.q(current);
        }
    }
}
