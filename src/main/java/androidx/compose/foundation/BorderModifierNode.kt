package androidx.compose.foundation

import androidx.compose.ui.draw.CacheDrawModifierNode
import androidx.compose.ui.draw.CacheDrawModifierNodeImpl
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.DelegatingNode
import lambdas.DrawBlock

/**
 * Node holding a stroke width, a brush and a shape. Its drawing is delegated to a cache draw
 * node whose cache is built by a [DrawBlock] on this node.
 */
class BorderModifierNode(
    @JvmField var strokeWidth: Float,
    @JvmField var brushParameter: Brush,
    @JvmField var shapeParameter: Shape
) : DelegatingNode() {
    /**
     * Starts null and is never set in this class.
     */
    @JvmField
    var borderCache: BorderCache? = null

    @JvmField
    val cacheNode: CacheDrawModifierNode

    /**
     * The cache node is delegated during construction, so it is attached together with this node.
     * DrawBlock is handed this node itself.
     */
    init {
        val onBuildDrawCache = DrawBlock(4, this)
        val node = CacheDrawModifierNodeImpl(CacheDrawScope(), onBuildDrawCache)
        delegate(node)
        cacheNode = node
    }
}
