/*
 * A two-argument saver function that ignores its first argument and returns the state's current
 * position as the value to keep.
 */
package androidx.compose.foundation

import P.b_2

class ScrollStateSaver(arity: Int) : E6.p_2<Any?>(arity), (b_2, ScrollPositionState) -> Any? {
    override fun invoke(p1: b_2, p2: ScrollPositionState): Any? {
        return p2.position()
    }

    companion object {
        @JvmField
        val INSTANCE = ScrollStateSaver(2)
    }
}
