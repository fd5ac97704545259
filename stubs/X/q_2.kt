// Stands in for the R8-obfuscated name of androidx.compose.ui.graphics.Color (X.q_2), which the
// decompiled code handles as a packed long: the companion colours it reads (c Black, d White,
// e Transparent), `a` and the constructor-like q_2(value) box a packed colour into a Color,
// and `c(color, alpha)` is copy(alpha).
@file:JvmName("q_2Kt")

package X

import androidx.compose.ui.graphics.Color

object q_2 {
    @JvmField val c: Long = Color.Black.value.toLong()
    @JvmField val d: Long = Color.White.value.toLong()
    @JvmField val e: Long = Color.Transparent.value.toLong()

    /** box-impl */
    @JvmStatic
    fun a(value: Long): Color = Color(value.toULong())

    /** copy(alpha) */
    @JvmStatic
    fun c(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}

/** Color's constructor on the packed value (a boxed Color). */
fun q_2(value: Long): Color = Color(value.toULong())
