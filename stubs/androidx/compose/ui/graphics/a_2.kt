// Stands in for the R8-obfuscated class androidx.compose.ui.graphics.a_2 (ColorKt): `d` Color(argb)
// as a packed long, `p` toArgb of a packed colour.
package androidx.compose.ui.graphics

object a_2 {
    /** Color(argb: Long), packed */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** toArgb() */
    @JvmStatic
    fun p(value: Long): Int = Color(value.toULong()).toArgb()
}
