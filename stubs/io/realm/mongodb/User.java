// Stand-in for Realm's logged-in user.
package io.realm.mongodb;

import io.realm.internal.objectstore.OsSyncUser;

public class User {
    public final App app;

    public User(OsSyncUser osUser, App app) {
        // The native user handle is ignored, whereas Realm's User keeps it.
        this.app = app;
    }
}
