/*
 * Two-argument callback that forwards the a field of its c_2 second argument to owner.f and
 * returns Unit.
 */
package androidx.compose.runtime

import B.p0_2
import E6.p_2
import W.c_2
import h0.y_2

class DurationCallback(val owner: p0_2, val switchId: Int) : p_2<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Throws if the first argument is null or is not a y_2.
        p1!! as y_2
        val value = (p2 as c_2).a
        when (switchId) {
            0 -> {
                owner.f(value)
            }
            else -> {
                owner.f(value)
            }
        }
        return Unit
    }
}
