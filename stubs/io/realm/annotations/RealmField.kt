// Stand-in for Realm Java (io.realm.annotations.RealmField): the name a field is stored under.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class RealmField(val name: String = "")
