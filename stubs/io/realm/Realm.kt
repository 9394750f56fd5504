// Stand-in for the Realm Java SDK, whose native library is built for Android devices and does not
// load on this JVM: a small in-memory object store with the members the app's LocalRealm*Store call.
// Objects are kept per RealmConfiguration; an object with a @PrimaryKey field replaces the stored one
// with the same key in place, and linked objects and lists are stored with it, as Realm does.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import java.io.Closeable
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class Realm private constructor(private val store: Store) : Closeable {

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /**
     * Changes made before a throw are kept, unlike Realm, which cancels the transaction and
     * rethrows.
     */
    fun executeTransaction(transaction: Transaction) {
        synchronized(store) { transaction.execute(this) }
        // Listeners run at once on this thread, not later on each listener's looper as in Realm.
        store.notifyListeners()
    }

    /**
     * Works outside a transaction, accepts classes without a primary key and returns the stored
     * object itself; Realm throws in the first two cases and returns a managed object.
     */
    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E = synchronized(store) { store.upsert(realmObject) }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(store, clazz)

    /**
     * Returns the stored objects themselves, not the detached copies Realm makes, so edits to them
     * change the store.
     */
    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> = synchronized(store) { realmObjects.toList() }

    /**
     * Does nothing; Realm closes the instance.
     */
    override fun close() = Unit

    companion object {
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) = Unit

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            Realm(defaultConfiguration?.store ?: throw IllegalStateException("Call Realm.setDefaultConfiguration() first"))
    }
}

class RealmConfiguration private constructor(val name: String) {
    internal val store = Store()

    class Builder {
        private var name = "default.realm"

        fun name(name: String) = apply { this.name = name }

        fun deleteRealmIfMigrationNeeded() = this

        fun build() = RealmConfiguration(name)
    }
}

interface RealmModel

abstract class RealmObject : RealmModel

open class RealmList<E> : ArrayList<E>()

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

class RealmQuery<E : RealmModel> internal constructor(private val store: Store, private val clazz: Class<E>) {
    private val conditions = mutableListOf<Pair<String, Any?>>()

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = apply { conditions += fieldName to value }

    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = apply { conditions += fieldName to value }

    fun findAll(): RealmResults<E> = RealmResults(store, this)

    fun findFirst(): E? = synchronized(store) { run().firstOrNull() }

    internal fun run(): List<E> = store.table(clazz).filter { row ->
        conditions.all { (name, value) -> fieldOf(clazz, name).get(row) == value }
    }
}

class RealmResults<E : RealmModel> internal constructor(
    private val store: Store,
    private val query: RealmQuery<E>
) : AbstractList<E>() {
    private var rows: List<E> = synchronized(store) { query.run() }
    private val listeners = mutableListOf<RealmChangeListener<RealmResults<E>>>()

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        if (listeners.isEmpty()) store.listen(this)
        listeners += listener
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        store.forget(this)
    }

    internal fun refresh() {
        rows = synchronized(store) { query.run() }
        listeners.toList().forEach { it.onChange(this) }
    }
}

internal class Store {
    private val tables = mutableMapOf<Class<*>, MutableList<Any>>()
    private val watchers = mutableListOf<RealmResults<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <E> table(clazz: Class<E>): List<E> = (tables[clazz] ?: emptyList<Any>()).toList() as List<E>

    fun <E : Any> upsert(realmObject: E): E {
        val fields = fieldsOf(realmObject.javaClass)
        for (field in fields) {
            when (val value = field.get(realmObject)) {
                is RealmModel -> field.set(realmObject, upsert(value))
                is RealmList<*> -> {
                    val linked = value.map { if (it is RealmModel) upsert(it) else it }
                    @Suppress("UNCHECKED_CAST")
                    (value as RealmList<Any?>).apply { clear(); addAll(linked) }
                }
            }
        }
        val table = tables.getOrPut(realmObject.javaClass) { mutableListOf() }
        val key = fields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            ?: return realmObject.also { table += it }
        @Suppress("UNCHECKED_CAST")
        val stored = table.firstOrNull { key.get(it) == key.get(realmObject) } as E?
            ?: return realmObject.also { table += it }
        if (stored !== realmObject) fields.forEach { it.set(stored, it.get(realmObject)) }
        return stored
    }

    fun listen(results: RealmResults<*>) = synchronized(watchers) { watchers += results }

    fun forget(results: RealmResults<*>) = synchronized(watchers) { watchers -= results }

    fun notifyListeners() = synchronized(watchers) { watchers.toList() }.forEach { it.refresh() }
}

private fun fieldsOf(clazz: Class<*>): List<Field> =
    generateSequence(clazz) { it.superclass }
        .takeWhile { it != RealmObject::class.java && it != Any::class.java }
        .flatMap { it.declaredFields.asSequence() }
        .filter { !Modifier.isStatic(it.modifiers) }
        .onEach { it.isAccessible = true }
        .toList()

private fun fieldOf(clazz: Class<*>, name: String): Field =
    fieldsOf(clazz).firstOrNull { it.name == name } ?: throw IllegalArgumentException("No field '$name' in ${clazz.simpleName}")
