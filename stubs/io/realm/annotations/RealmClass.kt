// Stand-in for Realm Java (io.realm.annotations.RealmClass): the name a model class is stored under.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RealmClass(val name: String = "")
