/*
 * Memoizes each Kotlin class's Java binary name in a concurrent map, computing it only on a cache
 * miss.
 */
package reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val fullNameCache: MutableMap<KClass<*>, String> =
    ConcurrentHashMap()

fun KClass<*>.getFullName(): String =
    fullNameCache[this] ?: saveCache()

fun KClass<*>.saveCache(): String {
    val name = java.name
    fullNameCache[this] = name
    return name
}
