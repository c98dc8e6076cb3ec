// Stand-in for Realm Java (io.realm.Realm): Realm's library needs a Gradle plugin and Android-only native
// code, so this keeps each configuration's objects as rows in a JSON file in the app's files folder.
package io.realm

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField
import java.io.Closeable
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

/** Rows of each Realm class, by its internal name: field name (internal) to value. */
internal typealias Rows = MutableMap<String, MutableList<MutableMap<String, Any?>>>

private class StoredRealm(val schemaVersion: Long = 0, val classes: Rows = mutableMapOf())

class Realm private constructor(private val configuration: RealmConfiguration) : Closeable {
    private var rows: Rows = mutableMapOf()
    /** Objects handed out for a class; they are written back as rows on commit. */
    private val managed = mutableMapOf<String, MutableList<RealmObject>>()
    private val lock = locks.computeIfAbsent(configuration.file.path) { ReentrantLock() }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    init {
        lock.lock()
        try {
            val exists = configuration.file.exists()
            val version = load()
            // A file whose schema version is newer than the configured one opens without
            // complaint, and an older one with no migration is just re-saved; Realm Java throws in
            // both cases: IllegalArgumentException for the newer version and
            // RealmMigrationNeededException for the missing migration.
            if (exists && version < configuration.schemaVersion) {
                configuration.migration?.migrate(DynamicRealm(rows), version, configuration.schemaVersion)
            }
            if (!exists || version < configuration.schemaVersion) save()
        } finally {
            lock.unlock()
        }
    }

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> =
        RealmQuery(clazz, objectsOf(clazz).map { clazz.cast(it) })

    // Unmanaged objects are copied too, where Realm throws IllegalArgumentException.
    fun <E : RealmObject> copyFromRealm(objects: Iterable<E>): List<E> = objects.map { fromRow(it.javaClass, toRow(it)) }

    // No open write transaction is checked for here, nor in insertOrUpdate or delete; Realm throws
    // IllegalStateException outside a transaction.
    fun <E : RealmObject> copyToRealmOrUpdate(obj: E): E {
        val key = persistedFields(obj.javaClass).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }
            ?: throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}")
        val objects = objectsOf(obj.javaClass)
        val copy = manage(fromRow(obj.javaClass, toRow(obj)))
        val index = objects.indexOfFirst { key.get(it) == key.get(obj) }
        if (index < 0) objects.add(copy) else objects[index] = copy
        return copy
    }

    fun <E : RealmObject> copyToRealmOrUpdate(objects: Iterable<E>): List<E> = objects.map { copyToRealmOrUpdate(it) }

    /** As in Realm, an object of a class with no @PrimaryKey is inserted as a new row. */
    fun insertOrUpdate(obj: RealmObject) {
        if (persistedFields(obj.javaClass).any { it.isAnnotationPresent(PrimaryKey::class.java) }) copyToRealmOrUpdate(obj)
        else objectsOf(obj.javaClass).add(manage(fromRow(obj.javaClass, toRow(obj))))
    }

    fun insertOrUpdate(objects: Collection<RealmObject>) {
        objects.forEach { insertOrUpdate(it) }
    }

    fun delete(clazz: Class<out RealmObject>) {
        objectsOf(clazz).clear()
    }

    /** Runs [transaction] on the file's latest data and writes the result; a throw leaves the file as it was. */
    fun executeTransaction(transaction: Transaction) {
        lock.lock()
        try {
            load()
            transaction.execute(this)
            save()
        } catch (e: Throwable) {
            load()
            throw e
        } finally {
            lock.unlock()
        }
    }

    // Does nothing; Realm Java releases the instance here and throws IllegalStateException on
    // later use.
    override fun close() {}

    internal fun remove(obj: RealmObject) {
        objectsOf(obj.javaClass).removeAll { it === obj }
    }

    private fun load(): Long {
        managed.clear()
        if (!configuration.file.exists()) {
            rows = mutableMapOf()
            return configuration.schemaVersion
        }
        val stored = configuration.file.reader().use { gson.fromJson(it, StoredRealm::class.java) }
        rows = stored.classes
        return stored.schemaVersion
    }

    private fun save() {
        managed.forEach { (name, objects) -> rows[name] = objects.mapTo(mutableListOf()) { toRow(it) } }
        configuration.file.writeText(gson.toJson(StoredRealm(configuration.schemaVersion, rows)))
    }

    private fun objectsOf(clazz: Class<out RealmObject>): MutableList<RealmObject> =
        managed.getOrPut(className(clazz)) {
            rows[className(clazz)].orEmpty().mapTo(mutableListOf()) { manage(fromRow(clazz, it)) }
        }

    private fun <E : RealmObject> manage(obj: E): E = obj.also { it.realm = this }

    private fun toRow(obj: RealmObject): MutableMap<String, Any?> =
        persistedFields(obj.javaClass).associateTo(LinkedHashMap()) { realmName(it) to toValue(it.get(obj)) }

    private fun toValue(value: Any?): Any? = when (value) {
        is RealmObject -> toRow(value).also { rows.getOrPut(className(value.javaClass)) { mutableListOf() } }
        is List<*> -> value.map { toValue(it) }
        else -> value
    }

    private fun <E> fromRow(clazz: Class<E>, row: Map<*, *>): E {
        val obj = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        for (field in persistedFields(clazz)) {
            if (!row.containsKey(realmName(field))) continue
            val value = fromValue(row[realmName(field)], field.type, field.genericType)
            if (value != null || !field.type.isPrimitive) field.set(obj, value)
        }
        return obj
    }

    private fun fromValue(value: Any?, type: Class<*>, genericType: Type?): Any? = when {
        value == null -> null
        value is Number -> when (type.kotlin.javaObjectType) {
            Int::class.javaObjectType -> value.toInt()
            Long::class.javaObjectType -> value.toLong()
            else -> value.toDouble()
        }
        RealmObject::class.java.isAssignableFrom(type) -> fromRow(type, value as Map<*, *>)
        List::class.java.isAssignableFrom(type) -> {
            val elementType = (genericType as ParameterizedType).actualTypeArguments[0] as Class<*>
            (value as List<*>).mapTo(RealmList<Any?>()) { fromValue(it, elementType, null) }
        }
        else -> value
    }

    companion object {
        private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        private val locks = ConcurrentHashMap<String, ReentrantLock>()
        private var defaultConfiguration: RealmConfiguration? = null

        @Volatile
        internal var filesDir: File? = null

        @JvmStatic
        fun init(context: Context) {
            filesDir = context.filesDir
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = Realm(defaultConfiguration!!)

        /** The name a model is stored under: @RealmClass(name), else the simple class name. */
        private fun className(clazz: Class<*>): String =
            clazz.getAnnotation(RealmClass::class.java)?.name?.takeIf { it.isNotEmpty() } ?: clazz.simpleName

        private fun realmName(field: Field): String =
            field.getAnnotation(RealmField::class.java)?.name?.takeIf { it.isNotEmpty() } ?: field.name

        private fun persistedFields(clazz: Class<*>): List<Field> =
            generateSequence(clazz) { it.superclass }
                .takeWhile { it != RealmObject::class.java && it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
                .onEach { it.isAccessible = true }
                .toList()
    }
}
