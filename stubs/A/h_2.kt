// Stands in for the R8-obfuscated class A.h_2 (foundation's RoundedCornerShape file): `a` the
// CircleShape field, `a(dp)` RoundedCornerShape(size).
package A

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object h_2 {
    @JvmField
    val a: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size) */
    @JvmStatic
    fun a(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun a(size: Int): RoundedCornerShape = a(size.toFloat())
}
