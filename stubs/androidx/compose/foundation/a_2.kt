// Stands in for the R8-obfuscated class androidx.compose.foundation.a_2, merged from foundation's
// Background, Clickable and Image files: background, clickable ($default mask) and Image
// (compiled form with $changed/$default masks). Colors are packed longs.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** background(color) with the default rectangle shape */
    @JvmStatic
    fun f(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

    /**
     * clickable(interactionSource, indication, enabled, onClick); R8 dropped one of the label/role
     * parameters, which the callers always leave at its default. Mask bit 4 leaves enabled at true.
     */
    @JvmStatic
    fun j(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        role: Any?, onClick: Function0<*>, defaults: Int
    ): Modifier = modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = if (defaults and 4 != 0) true else enabled,
        onClick = { onClick.invoke() }
    )

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) {
        val m = if (defaults and 4 != 0) Modifier else modifier ?: Modifier
        val align = if (defaults and 8 != 0) Alignment.Center else alignment ?: Alignment.Center
        val scale = if (defaults and 16 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit
        val a = if (defaults and 32 != 0) DefaultAlpha else alpha
        val filter = if (defaults and 64 != 0) null else colorFilter
        val block: @Composable () -> Unit = { Image(painter, contentDescription, m, align, scale, a, filter) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The same Image with one of alignment/contentScale dropped by R8 (the callers leave both at
     * their defaults); the mask keeps Image's bit positions.
     */
    @JvmStatic
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int
    ) = b(painter, contentDescription, modifier, alignment, null, alpha, colorFilter, composer, changed, defaults or 16)

    private const val DefaultAlpha = 1.0f
}
