package random

import java.util.Random

/**
 * [RandomSource] that carries its state inside a thread-local.
 */
class RandomProvider : RandomSource() {
    /**
     * Each thread lazily gets its own Random on its first get(), so threads never share one.
     */
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = implStorage.get()
}
