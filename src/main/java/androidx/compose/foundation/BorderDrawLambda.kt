package androidx.compose.foundation

import androidx.compose.foundation.shrink
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import kotlin.jvm.internal.Lambda

/**
 * Draws the content, then a rounded rectangle with [brushParameter]: over the whole area when
 * [useBrushFill] is set, clipped to the area outside the rectangle inset by [borderWidth] when
 * the corner radius is smaller than [cornerRadius], and otherwise with a shrunk corner radius
 * and [drawShape] as the style.
 */
class BorderDrawLambda(
    @JvmField val useBrushFill: Boolean,
    @JvmField val brushParameter: Brush,
    val fillColor: CornerRadius,
    @JvmField val cornerRadius: Float,
    @JvmField val borderWidth: Float,
    val gradientStart: Offset,
    val gradientEnd: Size,
    @JvmField val drawShape: Stroke,
) : Lambda<Unit>(1), Function1<ContentDrawScope, Unit> {
    /**
     * The content is drawn first so the round rect is painted over it.
     */
    override fun invoke(p1: ContentDrawScope) {
        p1.drawContent()
        if (useBrushFill) {
            p1.drawRoundRect(brushParameter, cornerRadius = fillColor)
        } else {
            val radius = fillColor
            val halfStroke = cornerRadius
            // When the x radius is below cornerRadius, the round rect is filled but clipped to the
            // band outside the inset rectangle. For example, a 100x40 area with borderWidth 4
            // keeps only the region outside (4,4)-(96,36).
            if (radius.x < halfStroke) {
                val right = p1.size.width - borderWidth
                val bottom = p1.size.height - borderWidth
                p1.clipRect(borderWidth, borderWidth, right, bottom, ClipOp.Difference) {
                    drawRoundRect(brushParameter, cornerRadius = fillColor)
                }
            } else {
                // Otherwise the radius is shrunk by halfStroke and drawn with drawShape at
                // gradientStart and gradientEnd.
                val shrunk = shrink(halfStroke, radius)
                p1.drawRoundRect(brushParameter, gradientStart, gradientEnd, shrunk, style = drawShape)
            }
        }
    }
}
