// Stand-in for Realm Java (io.realm.DynamicRealmObject): one stored row, read and written by field name.
package io.realm

class DynamicRealmObject internal constructor(private val row: MutableMap<String, Any?>) {
    fun getInt(fieldName: String): Int = (row[fieldName] as Number).toInt()

    fun getString(fieldName: String): String = row[fieldName] as String

    fun setInt(fieldName: String, value: Int) {
        row[fieldName] = value
    }

    fun setString(fieldName: String, value: String) {
        row[fieldName] = value
    }
}
