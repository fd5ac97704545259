// Stands in for the R8-obfuscated class androidx.compose.foundation.layout.a_2, merged from several
// foundation-layout files: padding, offset, aspect ratio, PaddingValues, Spacer and Box (compiled
// form with $changed/$default masks). Dp values are floats.
package androidx.compose.foundation.layout

import androidx.compose.runtime.asComposable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object a_2 {
    /** Box(modifier, contentAlignment, propagateMinConstraints, content) */
    @JvmStatic
    fun a(
        modifier: Modifier?, contentAlignment: Alignment?, propagateMinConstraints: Boolean,
        content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        val m = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
        val align = if (defaults and 2 != 0) Alignment.TopStart else contentAlignment ?: Alignment.TopStart
        val propagate = if (defaults and 4 != 0) false else propagateMinConstraints
        @Suppress("UNCHECKED_CAST")
        val body = content.asComposable<@Composable BoxScope.() -> Unit>()
        val block: @Composable () -> Unit = { Box(m, align, propagate, body) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** PaddingValues(horizontal, vertical); mask bit 1 leaves horizontal, bit 2 vertical at 0. */
    @JvmStatic
    fun b(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp
        )

    @JvmStatic
    fun b(horizontal: Int, defaults: Int): PaddingValues = b(horizontal.toFloat(), 0f, defaults)

    /** Spacer(modifier) */
    @JvmStatic
    fun d(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** aspectRatio(ratio) */
    @JvmStatic
    fun f(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** offset { IntOffset } */
    @JvmStatic
    fun o(modifier: Modifier, offset: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = offset as Density.() -> IntOffset
        return modifier.offset(block)
    }

    /** offset(x) */
    @JvmStatic
    fun p(modifier: Modifier, x: Float): Modifier = modifier.offset(x = x.dp)

    /** padding(all) */
    @JvmStatic
    fun r(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun r(modifier: Modifier, all: Int): Modifier = r(modifier, all.toFloat())

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) with $default mask: bit 1 horizontal, bit 2 vertical at 0. */
    @JvmStatic
    fun t(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        s(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    /** padding(start, top, end, bottom) with $default mask: bits 1, 2, 4, 8 leave a side at 0. */
    @JvmStatic
    fun v(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp
        )
}
