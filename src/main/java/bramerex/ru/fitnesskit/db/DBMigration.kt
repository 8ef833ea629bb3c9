package bramerex.ru.fitnesskit.db

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Migration up to DB.REALM_SCHEMA_VERSION. No earlier schema versions exist in this tree, so there
 * are no steps to apply.
 * Realm compares configurations by their migration, and DB builds a new one for every Realm it
 * opens, so all instances are equal.
 */
class DBMigration : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

    override fun equals(other: Any?): Boolean = other is DBMigration

    override fun hashCode(): Int = DBMigration::class.java.hashCode()
}
