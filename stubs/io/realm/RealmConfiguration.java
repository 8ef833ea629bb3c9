// Stand-in for Realm's io.realm.RealmConfiguration (the native Realm library cannot run on the
// JVM). Names the in-memory store: the files directory given to Realm.init plus "default.realm".
package io.realm;

public class RealmConfiguration {
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        /**
         * Ignored here; Realm records it and migrates on open.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(Realm.defaultDirectory + "/default.realm");
        }
    }
}
