// Stand-in for Realm Java (io.realm.RealmObjectSchema): field changes of one class, applied to its rows.
package io.realm

class RealmObjectSchema internal constructor(private val className: String, private val tables: Rows) {
    private val rows get() = tables.getValue(className)

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    /** Existing rows get null, or for a primitive or required String the type's default. */
    fun addField(fieldName: String, fieldType: Class<*>, vararg attributes: FieldAttribute): RealmObjectSchema {
        // PRIMARY_KEY is ignored, and a field that already exists is overwritten, where Realm
        // throws.
        val value = when {
            fieldType.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(fieldType, 1), 0)
            fieldType == String::class.java && FieldAttribute.REQUIRED in attributes -> ""
            else -> null
        }
        return setAll(fieldName) { value }
    }

    fun addRealmListField(fieldName: String, fieldType: Class<*>): RealmObjectSchema = setAll(fieldName) { mutableListOf<Any?>() }

    fun addRealmObjectField(fieldName: String, objectSchema: RealmObjectSchema): RealmObjectSchema = setAll(fieldName) { null }

    fun removeField(fieldName: String): RealmObjectSchema = apply { rows.forEach { it.remove(fieldName) } }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema =
        apply { rows.forEach { it[newFieldName] = it.remove(currentFieldName) } }

    /**
     * These return this unchanged, while Realm adds the index or changes the field's nullability.
     */
    fun addIndex(fieldName: String): RealmObjectSchema = this

    fun setNullable(fieldName: String, nullable: Boolean): RealmObjectSchema = this

    fun transform(function: Function): RealmObjectSchema = apply { rows.forEach { function.apply(DynamicRealmObject(it)) } }

    private fun setAll(fieldName: String, value: () -> Any?): RealmObjectSchema = apply { rows.forEach { it[fieldName] = value() } }
}
