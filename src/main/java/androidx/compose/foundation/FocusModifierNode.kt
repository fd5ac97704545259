/*
 * Contributes to semantics in D: it records the focusable flag under a property key and adds an
 * action built around this node.
 */
package androidx.compose.foundation

import H.*
import animation.I_2
import r0.a_2
import r0.i_2
import r0.j_2
import r0.s_2
import r0.u_2

class FocusModifierNode : S.o_2(), m0.s0_2, V.m_2 {
    @JvmField
    var focusable = false

    override fun D(config: j_2) {
        val value = focusable
        s_2.k.a(config, u_2.a[4], value)
        val action = I_2(2, this)
        config.m(i_2.q, a_2(null, action))
    }
}
