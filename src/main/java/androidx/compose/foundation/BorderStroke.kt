package androidx.compose.foundation

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

/**
 * Class to describe a stroke [width] with a [brush]
 * @param width The width of the stroke
 * @param brush The brush of the stroke
 */
class BorderStroke(
    val width: Dp,
    brush: SolidColor
) {
    @JvmField
    val brush: Brush = brush

    /**
     * Equality uses only width and brush, the same two fields hashCode combines, so equal strokes
     * always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BorderStroke) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (brush != other.brush) {
            return false
        }
        return true
    }

    /**
     * The width hash is multiplied by 31 and the brush hash added. With hashes 2 and 5 this gives
     * 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        val result = width.hashCode() * 31
        return brush.hashCode() + result
    }

    override fun toString(): String {
        return "BorderStroke(width=$width, brush=$brush)"
    }
}
