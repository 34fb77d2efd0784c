// Stand-in for Realm's native sync user handle.
package io.realm.internal.objectstore;

public class OsSyncUser {
}
