// Stand-in for Realm Java (io.realm.RealmMigration): run on a file whose schema version is older.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
