// Stand-in for Realm Java (io.realm.RealmObject): base of the stored model classes.
package io.realm

abstract class RealmObject {
    /** The Realm that handed this object out; null for an object of the app's own making or a copy. */
    @Transient
    internal var realm: Realm? = null

    fun deleteFromRealm() {
        realm!!.remove(this)
        realm = null
    }
}
