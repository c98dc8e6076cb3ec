/*
 * Abstract integer source whose companion default sends every call to one shared RandomProvider,
 * which keeps a separate Random per thread.
 */
package random

import java.io.Serializable

abstract class IntProvider {
    abstract fun nextInt(): Int

    companion object Default : IntProvider(), Serializable {
        private val provider: IntProvider = RandomProvider()

        override fun nextInt(): Int {
            return provider.nextInt()
        }
    }
}
