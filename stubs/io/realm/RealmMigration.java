// Stand-in for Realm's io.realm.RealmMigration: called when a configuration with a higher schema
// version opens an existing in-memory store.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
