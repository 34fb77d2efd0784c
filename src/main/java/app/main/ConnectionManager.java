/*
 * Only a namespace for UpdateTask; the private constructor blocks instances.
 */
package app.main;

/**
 * Connection upkeep of the main screen.
 */
public final class ConnectionManager {

    private ConnectionManager() {
    }

    /**
     * The main screen's statePoller: checks a started connection once it has had its time, and
     * hands the screen (outer) to the tasks it posts.
     */
    public abstract static class UpdateTask implements Runnable {
        /**
         * UpdateTask leaves run to subclasses and only keeps the fragment it was built with.
         */
        public final MainFragment outer;

        public UpdateTask(MainFragment fragment) {
            this.outer = fragment;
        }
    }
}
