// Stand-in for Realm Java (io.realm.FieldAttribute): attributes of a field added in a migration.
package io.realm

enum class FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
