// Stand-in for AndroidX's LifecycleRegistry: keeps the observers of one owner, which the owner tells
// of its moves (observers added later are not brought up to the owner's state).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    public final List<LifecycleObserver> observers = new ArrayList<>();
    private final LifecycleOwner owner;

    public LifecycleRegistry(LifecycleOwner provider) {
        this.owner = provider;
    }

    @Override
    public synchronized void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public synchronized void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    /** The process owner counts started activities; any other owner is taken as created. */
    @Override
    public State getCurrentState() {
        // Never reports RESUMED, unlike AndroidX, where the process owner reaches RESUMED once an
        // activity resumes.
        if (owner instanceof ProcessLifecycleOwner && ((ProcessLifecycleOwner) owner).started > 0) {
            return State.STARTED;
        }
        return State.CREATED;
    }

    synchronized List<LifecycleObserver> snapshot() {
        return new ArrayList<>(observers);
    }
}
