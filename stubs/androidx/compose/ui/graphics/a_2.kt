// Stands in for the R8-obfuscated class androidx.compose.ui.graphics.a_2 (ColorKt): `d` Color(argb)
// as a packed long, `p` toArgb of a packed colour, `r` a BlendMode value's PorterDuff.Mode (below API 29).
package androidx.compose.ui.graphics

object a_2 {
    /** Color(argb: Long), packed */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** toArgb() */
    @JvmStatic
    fun p(value: Long): Int = Color(value.toULong()).toArgb()

    /** toPorterDuffMode(): the first twelve BlendModes share PorterDuff.Mode's order, others fall back to SRC_OVER. */
    @JvmStatic
    fun r(blendMode: Int): android.graphics.PorterDuff.Mode =
        if (blendMode < 12) android.graphics.PorterDuff.Mode.values()[blendMode] else android.graphics.PorterDuff.Mode.SRC_OVER
}
