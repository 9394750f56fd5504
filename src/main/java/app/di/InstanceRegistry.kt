/*
 * Keeps instances in a map keyed by String, next to the object passed to the constructor.
 */
package app.di

class InstanceRegistry(private val _koin: za.a_2) {
    private val instances = hashMapOf<String, Any?>()
}
