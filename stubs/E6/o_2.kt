// Stands in for the R8-obfuscated class E6.o_2, merged from Compose runtime and ui pieces:
// `I` invalidApplier, `D` currentCompositeKeyHash, `K` painterResource.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package E6

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object o_2 {
    /** invalidApplier() */
    @JvmStatic
    fun I() {
        throw IllegalStateException("Invalid applier")
    }

    /** currentCompositeKeyHash */
    @JvmStatic
    fun D(composer: Composer): Int = composer.compoundKeyHash

    /** painterResource(id) */
    @JvmStatic
    fun K(id: Int, composer: Composer): Painter = P1.H_2.o0(id, composer)
}
