// Stand-in for Realm Java (io.realm.RealmList): a list field of a model class.
package io.realm

class RealmList<E>() : ArrayList<E>() {
    constructor(vararg objects: E) : this() {
        addAll(objects.asList())
    }
}
