// Stands in for the R8-obfuscated class E.q3_2 (a divider's file): `a` its instance, whose `a(…)`
// is the horizontal divider (modifier, thickness, color) in its compiled form; a set bit i of
// defaults leaves parameter i at its default.
package E

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class q3_2 private constructor() {
    fun a(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            HorizontalDivider(
                if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
                if (defaults and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (defaults and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    companion object {
        @JvmField
        val a = q3_2()
    }
}
