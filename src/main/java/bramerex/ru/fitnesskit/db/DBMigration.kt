package bramerex.ru.fitnesskit.db

import io.realm.DynamicRealm
import io.realm.RealmMigration

/**
 * Migration up to DB.REALM_SCHEMA_VERSION. No earlier schema versions exist, so there are no steps
 * to apply.
 */
class DBMigration : RealmMigration {

    /**
     * Empty because no older schema version exists; a later schema bump needs its steps added
     * here, keyed on oldVersion.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
