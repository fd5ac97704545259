// Stands in for the R8-obfuscated androidx.compose.ui.graphics.BlendModeColorFilterHelper (X.k_2, API 29+):
// `a` its instance, `a(color, blendMode)` a platform BlendModeColorFilter of a packed colour; Compose's
// BlendMode values follow android.graphics.BlendMode's order.
package X

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object k_2 {
    @JvmField val a = this

    fun a(color: Long, blendMode: Int): android.graphics.ColorFilter =
        BlendModeColorFilter(Color(color.toULong()).toArgb(), BlendMode.values()[blendMode])
}
