/*
 * Draws the badge content for a three-argument slot. The first argument is a u.r_2 scope, the
 * second the composer and the third a change mask. A single u.q_2.a call emits the dot, except
 * when the mask check below sends control to composer a0 instead.
 */
package app.account

import u.*
import H.*
import app.ui.theme.AppColors

// Small round dot drawn as the badge.
class BadgedBoxLambda(arity: Int) :
    E6.p_2<Any?>(arity),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val scope = o as u.r_2
        val composer = o1 as androidx.compose.runtime.Composer
        val changed = (o2 as Number).toInt()
        // If changed has no bits in 0xe, 4 or 2 is added depending on f(scope). For example,
        // changed 16 with f false gives dirty 18, and 18 and 0x5b is 18, so the next check can
        // take the a0 path.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as H.B_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        if ((dirty and 0x5b) == 18 && (composer as H.B_2).G()) {
            (composer as H.B_2).a0()
        } else {
            u.q_2.a(
                scope.a(
                    androidx.compose.foundation.a_2.e(
                        androidx.compose.ui.draw.a_2.b(
                            androidx.compose.foundation.layout.d_2.k(S.m_2.c, 12f),
                            A.h_2.a
                        ),
                        AppColors.badgeColor,
                        X.H_2.a
                    ),
                    S.a_2.E
                ),
                composer,
                0
            )
        }
        return Unit
    }

    companion object {
        /**
         * Shared instance; arity 3 matches the three invoke parameters.
         */
        @JvmField
        val INSTANCE = BadgedBoxLambda(3)
    }
}
