// Stand-in for Realm's io.realm.DynamicRealm: the store handed to a RealmMigration. The in-memory
// store keeps objects by class, so it only reports its version and can drop all data.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public long getVersion() {
        return store.version;
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
