// Stand-in for Realm's find() iterable over a MongoDB collection.
package io.realm.mongodb.mongo.iterable;

import io.realm.internal.objectstore.OsMongoCollection;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public class FindIterable<T> {
    public final ThreadPoolExecutor c;
    public final OsMongoCollection d;
    public final Object e;
    public final Class<T> f;
    /** The query filter: a document whose fields a match must have equal. */
    public Object g;

    public FindIterable(ThreadPoolExecutor executor, OsMongoCollection collection, Object codecRegistry, Class<T> resultClass) {
        this.c = executor;
        this.d = collection;
        this.e = codecRegistry;
        this.f = resultClass;
    }

    /** The first document that matches the filter, or null. */
    public Object first() throws Exception {
        if (d.v == null) {
            return null;
        }
        for (Map<String, Object> document : d.v.documents()) {
            if (matches(document)) {
                return document;
            }
        }
        return null;
    }

    private boolean matches(Map<String, Object> document) {
        if (g == null) {
            return true;
        }
        for (Map.Entry<?, ?> field : ((Map<?, ?>) g).entrySet()) {
            if (!Objects.equals(document.get(field.getKey()), field.getValue())) {
                return false;
            }
        }
        return true;
    }
}
