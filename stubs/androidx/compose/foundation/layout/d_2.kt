// Stands in for the R8-obfuscated class androidx.compose.foundation.layout.d_2 (SizeKt): the size
// modifiers the decompiled code calls, Dp values as floats.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** defaultMinSize(minWidth, minHeight) */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier = modifier.defaultMinSize(minWidth.dp, minHeight.dp)

    /** fillMaxHeight() */
    @JvmStatic
    fun b(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    /** fillMaxSize() */
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** fillMaxWidth() */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** height(dp) */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** size(dp) */
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun k(modifier: Modifier, size: Int): Modifier = k(modifier, size.toFloat())

    /** width(dp) */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Int): Modifier = n(modifier, width.toFloat())

    /** wrapContentSize(align) */
    @JvmStatic
    fun q(modifier: Modifier, align: Alignment): Modifier = modifier.wrapContentSize(align)
}
