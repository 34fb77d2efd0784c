// Stand-in for Realm's find() iterable over a MongoDB collection.
package io.realm.mongodb.mongo.iterable;

import io.realm.internal.objectstore.OsMongoCollection;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public class FindIterable<T> {
    public final OsMongoCollection osMongoCollection;
    /** The query filter: a document whose fields a match must have equal. */
    public Object filter;

    public FindIterable(ThreadPoolExecutor executor, OsMongoCollection collection, Object codecRegistry, Class<T> resultClass) {
        this.osMongoCollection = collection;
    }

    /** The first document that matches the filter, or null. */
    public Object first() throws Exception {
        for (Map<String, Object> document : osMongoCollection.v.documents()) {
            if (matches(document)) {
                return document;
            }
        }
        return null;
    }

    private boolean matches(Map<String, Object> document) {
        if (filter == null) {
            return true;
        }
        // Only top-level equality is tested. Unlike MongoDB, operators such as $gt and dotted
        // paths are compared literally as field values.
        for (Map.Entry<?, ?> field : ((Map<?, ?>) filter).entrySet()) {
            if (!Objects.equals(document.get(field.getKey()), field.getValue())) {
                return false;
            }
        }
        return true;
    }
}
