// Stand-in for Realm Java (io.realm.annotations.PrimaryKey): the field copyToRealmOrUpdate and insertOrUpdate match on.
package io.realm.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class PrimaryKey
