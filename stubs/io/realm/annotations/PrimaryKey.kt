// Stand-in for Realm's @PrimaryKey (see io/realm/Realm.kt): marks the field an object is matched by.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
