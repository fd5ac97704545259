// Stands in for the R8-obfuscated class E.x1_2 (material's Icon.kt): `a` Icon(painter,
// contentDescription, modifier, tint) in its compiled form; mask bit 4 leaves modifier, bit 8 tint
// at their defaults.
package E

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object x1_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val block: @Composable () -> Unit = {
            val color = if (defaults and 8 != 0) LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
            else Color(tint.toULong())
            Icon(painter, contentDescription, m, color)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
