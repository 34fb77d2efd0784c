// Stand-in for Realm's MongoDB collection.
package io.realm.mongodb.mongo;

import io.realm.internal.objectstore.OsMongoCollection;
import io.realm.mongodb.User;

public class MongoCollection<T> {
    public final OsMongoCollection<T> osMongoCollection;

    public MongoCollection(OsMongoCollection<T> osCollection) {
        this.osMongoCollection = osCollection;
    }

    /** The collection of documents the user's app holds. */
    @SuppressWarnings("unchecked")
    public MongoCollection(User user) {
        // Realm names collections within a database, whereas this one holds every document of the
        // data file.
        this((OsMongoCollection<T>) OsMongoCollection.of(user.app.osApp));
    }
}
