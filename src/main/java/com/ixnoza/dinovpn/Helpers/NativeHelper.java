/*
 * Static wrappers that forward to native methods, covering a Realm App, its login credentials, a
 * MongoDB document collection for a given user, an API key, an app id, a string lookup and setup
 * from a Bundle. Calling any native method requires the native library to be loaded first;
 * mApplication loads it with ReLinker before it calls loadNative.
 */
package com.ixnoza.dinovpn.Helpers;

import android.content.Context;
import android.os.Bundle;

import io.realm.mongodb.App;
import io.realm.mongodb.Credentials;
import io.realm.mongodb.User;
import io.realm.mongodb.mongo.MongoCollection;

import org.bson.Document;

public class NativeHelper {

    private static native App a(Context context);

    private static native Credentials b(Context context);

    /**
     * Passes the context and bundle unchanged to native h and returns nothing.
     */
    public static void initialize(Context context, Bundle bundle) {
        h(context, bundle);
    }

    private static native MongoCollection<Document> c(Context context, User user);

    /**
     * Returns whatever native e yields for the given string, with no checks or caching in Java.
     */
    public static String resolveValue(Context context, String str) {
        return e(context, str);
    }

    private static native String e(Context context, String str);

    public static void loadNative() {
        i();
    }

    private static native String g(Context context);

    private static native void h(Context context, Bundle bundle);

    private static native void i();

    private static native String j(Context context);

    public static String getApiKey(Context context) {
        return g(context);
    }

    public static Credentials getCredentials(Context context) {
        return b(context);
    }

    public static App getApp(Context context) {
        return a(context);
    }

    public static MongoCollection<Document> getCollection(Context context, User user) {
        return c(context, user);
    }

    public static String getAppId(Context context) {
        return j(context);
    }
}
