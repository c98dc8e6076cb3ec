// Stand-in for Realm Java (io.realm.RealmResults): the objects a query found.
package io.realm

class RealmResults<E : RealmObject> internal constructor(
    private val clazz: Class<E>,
    private val objects: List<E>
) : AbstractList<E>() {
    override val size: Int get() = objects.size

    override fun get(index: Int): E = objects[index]

    fun where(): RealmQuery<E> = RealmQuery(clazz, objects)
}
