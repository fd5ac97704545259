/*
 * Keeps a scroll position, starting at initialPosition, in positionState, next to size and
 * upper-bound states, and forwards actual scrolling to a delegate built around this object. The
 * direction queries a and d read two derived states, each computed from this object. The companion
 * saver stores only the integer returned by position(), which ScrollStateSaver extracts.
 */
package androidx.compose.foundation

import H.*
class ScrollPositionState(
    initialPosition: Int,
) : app.screens.C0_2 {
    @JvmField
    var accumulator = 0f

    @JvmField
    val positionState: H.s0_2 = N6.G_2.x(initialPosition)

    @JvmField
    val sizeState: H.s0_2 = N6.G_2.x(0)

    @JvmField
    val interactionSource = t.m_2()

    // Starts at Int.MAX_VALUE, so no bound applies until another value is written.
    @JvmField
    val upperBoundState: H.s0_2 = N6.G_2.x(Int.MAX_VALUE)

    @JvmField
    val scrollDelegate = r.o_2(o.s_2(7, this))

    @JvmField
    val canScrollForwardState: H.S_2 = Y3.e_2.M(androidx.compose.foundation.U0_2(this, 3))

    @JvmField
    val canScrollBackwardState: H.S_2 = Y3.e_2.M(androidx.compose.foundation.U0_2(this, 2))

    override fun a(): Boolean = canScrollBackwardState.value as Boolean

    override fun b(): Boolean = scrollDelegate.b()

    override suspend fun c(scrollPriority: q.y0_2, block: suspend (Any?) -> Unit) {
        scrollDelegate.c(scrollPriority, block)
    }

    override fun d(): Boolean = canScrollForwardState.value as Boolean

    override fun e(delta: Float): Float = scrollDelegate.e(delta)

    fun position(): Int = positionState.a()

    companion object {
        @JvmField
        val saver: P.q_2 = P.r_2.a(ScrollStateSaver.INSTANCE, q.r_2.I)
    }
}
