// Stand-in for Realm Java (io.realm.RealmSchema): the classes of a file, seen in a migration.
package io.realm

class RealmSchema internal constructor(private val rows: Rows) {
    operator fun get(className: String): RealmObjectSchema? =
        if (className in rows) RealmObjectSchema(className, rows) else null

    fun create(className: String): RealmObjectSchema {
        rows[className] = mutableListOf()
        return RealmObjectSchema(className, rows)
    }

    fun remove(className: String) {
        rows.remove(className)
    }
}
