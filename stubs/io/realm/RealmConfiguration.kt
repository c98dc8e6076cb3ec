// Stand-in for Realm Java (io.realm.RealmConfiguration): the file, schema version and migration of a Realm.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    internal val file: File,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?
) {
    class Builder {
        /**
         * This throws NullPointerException before Realm.init, where Realm throws
         * IllegalStateException.
         */
        private val directory = Realm.filesDir!!
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String): Builder = apply { name = filename }

        fun schemaVersion(schemaVersion: Long): Builder = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration): Builder = apply { this.migration = migration }

        fun build(): RealmConfiguration = RealmConfiguration(File(directory, name), schemaVersion, migration)
    }
}
