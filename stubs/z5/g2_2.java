// Stand-in for the analytics SDK's measurement service: keeps every logged event, in order, and writes it to the log.
package z5;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class g2_2 {
    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** Runs the service's jobs; here on the calling thread. */
    public final Executor a = Runnable::run;
    /** The events logged so far. */
    public final List<Event> events = new CopyOnWriteArrayList<>();
    /** The user id set last, or null. */
    public volatile String userId;

    /** Logs the event name with its parameters; origin null means the app itself. */
    public void b(String origin, String name, Bundle params, boolean logAsApp, boolean requireOrigin, Long timestamp) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Event(name, copy));
        Log.i("Analytics", "event " + name + " " + copy);
    }
}
