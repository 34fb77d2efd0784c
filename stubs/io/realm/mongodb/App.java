// Stand-in for Realm's App (the sign-in service): logs in with an API key that its data file
// accepts and holds the current user.
package io.realm.mongodb;

import io.realm.internal.objectstore.OsApp;
import io.realm.internal.objectstore.OsSyncUser;

public class App {
    public final OsApp osApp;

    public App(OsApp osApp) {
        this.osApp = osApp;
    }

    public App(String appId) {
        this(new OsApp(appId));
    }

    /** Logs in with the credentials; the result says whether it succeeded. */
    public Result a(Credentials credentials) {
        if (credentials == null || !osApp.accepts(credentials.a)) {
            // A rejected key gives a result with neither user nor error, whereas Realm's
            // App.Result carries an AppException on failure.
            return new Result(null);
        }
        OsSyncUser user = new OsSyncUser();
        osApp.a = user;
        return new Result(new User(user, this));
    }

    /** The outcome of a call: success when it carries a value. */
    public static class Result {
        public final User b;

        public Result(User user) {
            this.b = user;
        }

        public boolean isSuccess() {
            return b != null;
        }
    }
}
