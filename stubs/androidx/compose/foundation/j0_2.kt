// Stands in for the R8-obfuscated names of foundation's Indication (androidx.compose.foundation.j0_2),
// its NoIndication object (E0_2, `a` the instance, which draws the content alone) and the compiled
// rememberUpdatedInstance (`a(interactionSource, composer)`).
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

typealias j0_2 = Indication

object E0_2 {
    @JvmField
    val a: Indication = object : Indication {
        @Composable
        @Suppress("DEPRECATION_ERROR", "OVERRIDE_DEPRECATION")
        override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance = object : IndicationInstance {
            override fun ContentDrawScope.drawIndication() = drawContent()
        }
    }
}

/** rememberUpdatedInstance(interactionSource) run with the given composer. */
@Suppress("DEPRECATION_ERROR", "UNCHECKED_CAST")
fun Indication.a(interactionSource: InteractionSource, composer: Composer): IndicationInstance {
    val block: @Composable () -> IndicationInstance = { rememberUpdatedInstance(interactionSource) }
    return (block as (Composer, Int) -> IndicationInstance)(composer, 0)
}
