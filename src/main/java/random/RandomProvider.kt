package random

import java.util.Random

/**
 * [IntProvider] that carries its state inside a thread-local.
 */
class RandomProvider : IntProvider() {
    /**
     * Each thread lazily gets its own Random on its first get(), so threads never share one.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    fun getRandom(): Random = implStorage.get()

    override fun nextInt(): Int = getRandom().nextInt()
}
