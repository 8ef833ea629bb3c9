// Stand-in for Realm's io.realm.RealmObject (the native Realm library cannot run on the JVM).
// Base class of the model classes; an object returned by a query is the stored ("managed") copy.
package io.realm;

public abstract class RealmObject {
    /** The store holding this object, or null while it is a plain (unmanaged) object. */
    transient RealmStore realmStore;

    public RealmObject() {
    }

    /** Removes this stored object from its store; only inside a write transaction. */
    public final void deleteFromRealm() {
        // An unmanaged object gets a NullPointerException here; Realm rejects it with its own
        // error.
        realmStore.remove(this);
    }
}
