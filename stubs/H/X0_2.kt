// Stands in for the R8-obfuscated name of androidx.compose.runtime.SkippableUpdater (H.X0_2): `b` is
// its constructor (no work: the composer itself) and `a` gives the boxed updater that the
// materializer lambda receives.
package H

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object X0_2 {
    @JvmStatic
    fun b(composer: Composer): Composer = composer

    @JvmStatic
    fun a(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
