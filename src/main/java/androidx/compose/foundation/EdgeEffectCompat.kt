/*
 * Wraps EdgeEffect calls that newer Android versions add, catching any Throwable. On failure it
 * falls back to the context-only constructor, a zero distance or plain onPull.
 */
package androidx.compose.foundation

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

object EdgeEffectCompat {
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        var edgeEffect: EdgeEffect
        try {
            edgeEffect = EdgeEffect(context, attrs)
        } catch (e: Throwable) {
            edgeEffect = EdgeEffect(context)
        }
        return edgeEffect
    }

    fun getDistance(edgeEffect: EdgeEffect): Float {
        return try {
            // A failed call reads as zero distance.
            edgeEffect.getDistance()
        } catch (e: Throwable) {
            0.0f
        }
    }

    fun onPullDistance(edgeEffect: EdgeEffect, x: Float, y: Float): Float {
        var onPullDistance: Float
        try {
            onPullDistance = edgeEffect.onPullDistance(x, y)
        } catch (e: Throwable) {
            // onPull takes the same values but returns nothing, so 0 is reported even though the
            // pull was applied.
            edgeEffect.onPull(x, y)
            onPullDistance = 0.0f
        }
        return onPullDistance
    }
}
