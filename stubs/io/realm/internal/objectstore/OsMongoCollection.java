// Stand-in for Realm's native MongoDB collection handle: the documents of its app's data file.
package io.realm.internal.objectstore;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OsMongoCollection<T> {
    /** The document class results are decoded to. */
    public final Class<T> documentClass;
    /** The codec registry. */
    public final Object codecRegistry;
    /** The executor network calls run on. */
    public final ThreadPoolExecutor threadPoolExecutor;
    /** Where the documents come from. */
    public final OsApp v;

    public OsMongoCollection(Class<T> documentClass, Object codecRegistry, ThreadPoolExecutor executor, OsApp app) {
        this.documentClass = documentClass;
        this.codecRegistry = codecRegistry;
        this.threadPoolExecutor = executor;
        this.v = app;
    }

    /** A collection over the documents of the user's app. */
    public static OsMongoCollection<org.bson.Document> of(OsApp app) {
        return new OsMongoCollection<>(org.bson.Document.class, null,
                new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>()), app);
    }
}
