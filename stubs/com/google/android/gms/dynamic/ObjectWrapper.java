// Stand-in for Google Play services' object wrapper: holds one object.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    /**
     * The object is dropped, unlike Play services' ObjectWrapper, which keeps it for unwrap.
     */
    public ObjectWrapper(T object) {
    }
}
