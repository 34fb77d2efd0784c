// Stand-in for Realm's logged-in user.
package io.realm.mongodb;

import io.realm.internal.objectstore.OsSyncUser;

public class User {
    public final OsSyncUser a;
    public final App b;

    public User(OsSyncUser osUser, App app) {
        this.a = osUser;
        this.b = app;
    }
}
