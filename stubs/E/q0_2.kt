// Stands in for the R8-obfuscated name of material's CheckboxKt (E.q0_2): `a` the Checkbox
// composable in its compiled form (checked, onCheckedChange, modifier, enabled,
// interactionSource, colors).
package E

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object q0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, enabled: Boolean,
        interactionSource: MutableInteractionSource?, colors: CheckboxColors?, composer: Composer, changed: Int,
        defaults: Int
    ) {
        val onChange = onCheckedChange as ((Boolean) -> Unit)?
        val block: @Composable () -> Unit = {
            if (colors != null) {
                Checkbox(checked, onChange, modifier ?: Modifier, enabled, interactionSource, colors)
            } else {
                Checkbox(checked, onChange, modifier ?: Modifier, enabled, interactionSource)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
