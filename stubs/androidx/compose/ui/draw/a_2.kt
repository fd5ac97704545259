// Stands in for the R8-obfuscated class androidx.compose.ui.draw.a_2 (ui's draw modifiers): `b`
// clip(shape), `a` alpha(alpha).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** clip(shape) */
    @JvmStatic
    fun b(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** alpha(alpha) */
    @JvmStatic
    fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
