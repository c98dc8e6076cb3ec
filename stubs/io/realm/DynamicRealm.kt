// Stand-in for Realm Java (io.realm.DynamicRealm): the stored rows by internal class and field names.
package io.realm

class DynamicRealm internal constructor(rows: Rows) {
    val schema = RealmSchema(rows)
}
