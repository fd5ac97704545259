/*
 * One-argument callback over a shared layout state. Modes other than 1 store the incoming A_2 in
 * state and pass it to callback. Mode 1 passes callback the stored layout's l applied to the a
 * field of the c_2 argument, and does nothing when no layout is stored.
 */
package androidx.compose.runtime

import E6.p_2
import H.o0_2
import W.c_2
import t0.A_2

class TextStateUpdater(val state: o0_2<A_2?>, val callback: (Any?) -> Any?, val switchId: Int) : p_2<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val layout = p1!! as A_2
                state.value = layout
                callback(layout)
            }
            1 -> {
                val value = (p1 as c_2).a
                val s = state.value
                if (s != null) {
                    callback(s.l(value))
                }
            }
            else -> {
                val layout = p1!! as A_2
                state.value = layout
                callback(layout)
            }
        }
        return Unit
    }
}
