// Stand-in for Realm Java (io.realm.RealmQuery): filters by the model's Java field names, as typed queries do.
package io.realm

class RealmQuery<E : RealmObject> internal constructor(private val clazz: Class<E>, private var objects: List<E>) {
    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = filter(fieldName) { it == value }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = filter(fieldName) { it == value }

    fun `in`(fieldName: String, values: Array<Int>): RealmQuery<E> = filter(fieldName) { it in values }

    /**
     * These results are a fixed snapshot, unlike Realm's, which update live as the data changes.
     */
    fun findAll(): RealmResults<E> = RealmResults(clazz, objects)

    fun findFirst(): E? = objects.firstOrNull()

    private fun filter(fieldName: String, test: (Any?) -> Boolean): RealmQuery<E> {
        val field = generateSequence<Class<*>>(clazz) { it.superclass }
            .mapNotNull { type -> type.declaredFields.firstOrNull { it.name == fieldName } }
            .firstOrNull()
            ?: throw IllegalArgumentException("Invalid query: field '$fieldName' not found in class '${clazz.simpleName}'")
        field.isAccessible = true
        objects = objects.filter { test(field.get(it)) }
        return this
    }
}
