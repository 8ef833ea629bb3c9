// Stand-in for Realm's io.realm.DynamicRealm: the type a RealmMigration is handed.
package io.realm;

public class DynamicRealm {
}
