// Stands in for updater.Updater, a readable name of Compose runtime's Updater: set(composer, value,
// block) is Updater.set (P1.H_2.g0).
package updater

import androidx.compose.runtime.Composer

object Updater {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<*, *, *>) = P1.H_2.g0(composer, value, block)
}
