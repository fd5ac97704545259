/*
 * Lays out one tab entry: a column holding a box with either a badged icon or a plain icon,
 * followed by the entry's label in upper case. invoke receives the composer and a change mask.
 * Each nested layout is built with the same fixed sequence of composer calls: policy, key, locals,
 * applier check, node creation or reuse, updates, then content. The closing c.b_2.x calls at the
 * end must stay in that order. Only the badge branch uses the ComposeContentSlots(8, item) slot.
 */
package app.account

import u.*
import H.*
import app.compose2.TabBase
import app.animation.ComposeContentSlots

// Icon, or the badged icon for the "messages" entry, above the upper-cased label.
class ContentLambda(
    @JvmField val item: TabBase,
    @JvmField val messagesMode: Boolean
) : E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?): Any? {
        val composer = o1 as androidx.compose.runtime.Composer
        // Any mask whose bits in 0x0b equal 2, for example 2 or 6, together with G() returning
        // true, takes only the a0 path and emits nothing.
        if (((o2 as Number).toInt() and 0x0b) == 0x02 && (composer as H.B_2).G()) {
            (composer as H.B_2).a0()
        } else {
            val alignment = S.a_2.P
            val modifier = S.m_2.c
            val columnModifier = androidx.compose.foundation.layout.a_2.t(
                androidx.compose.foundation.layout.d_2.c(modifier), 0.0f, 8f, 1
            )
            val impl = composer as H.B_2
            impl.g0(-483455358)
            val columnPolicy = u.v_2.a(alignment, impl)
            impl.g0(-1323940314)
            val columnKey = impl.N
            val columnLocals = impl.o()
            val factory = m0.l_2.b
            val columnContent = androidx.compose.ui.layout.a_2.l(columnModifier)
            // Computed once and reused by the box sequence below, since both check the same
            // composer.
            val validApplier = impl.a is androidx.compose.runtime.Applier<*>
            if (!validApplier) {
                E6.o_2.I()
            }
            impl.j0()
            // M picks between n(factory) and v0(); both paths then receive the same policy and
            // locals updates.
            if (impl.M) {
                impl.n(factory)
            } else {
                impl.v0()
            }
            val setPolicy = m0.l_2.f
            P1.H_2.g0(impl, columnPolicy, setPolicy)
            val setLocals = m0.l_2.e
            P1.H_2.g0(impl, columnLocals, setLocals)
            val setKey = m0.l_2.i
            // The key update runs only when M is set or when J() no longer equals the key read at
            // the start of this sequence.
            if (impl.M || impl.J() != columnKey) {
                c.b_2.v(columnKey, impl, columnKey, setKey)
            }
            c.b_2.w(0, columnContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
            val boxModifier = u.w_2.a(u.x_2.a, androidx.compose.foundation.layout.d_2.d(modifier), 1.0f)
            impl.g0(733328855)
            val boxPolicy = u.q_2.c(S.a_2.C, false, impl)
            impl.g0(-1323940314)
            val boxKey = impl.N
            val boxLocals = impl.o()
            val boxContent = androidx.compose.ui.layout.a_2.l(boxModifier)
            if (!validApplier) {
                E6.o_2.I()
            }
            impl.j0()
            if (impl.M) {
                impl.n(factory)
            } else {
                impl.v0()
            }
            P1.H_2.g0(impl, boxPolicy, setPolicy)
            P1.H_2.g0(impl, boxLocals, setLocals)
            if (impl.M || impl.J() != boxKey) {
                c.b_2.v(boxKey, impl, boxKey, setKey)
            }
            c.b_2.w(0, boxContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val center = S.a_2.G
            // The badge needs both messagesMode and a title equal to "messages". The check reads
            // title, not label, so an entry whose label says messages but whose title differs gets
            // the plain icon.
            if (messagesMode && item.title == "messages") {
                // Each branch opens its own g0 key and closes with t(false); keep the two keys
                // distinct if a branch is changed.
                impl.g0(-449379304)
                val badgeModifier = boxScope.a(modifier, center)
                E.q_2.a(
                    AccountComposables.CONTENT,
                    badgeModifier,
                    B.n0_2.t(impl, -340588940, ComposeContentSlots(8, item)),
                    impl,
                    390,
                    0
                )
                impl.t(false)
            } else {
                impl.g0(-449378421)
                E.x1_2.a(E6.o_2.K(item.icon, impl), null, boxScope.a(modifier, center), 0L, impl, 56, 8)
                impl.t(false)
            }
            // This is the first of two identical x calls: this one follows the icon box, and the
            // one after the label follows the column.
            c.b_2.x(impl, false, true, false, false)
            // The label is resolved through B.n0_2.T and then upper-cased with Kotlin's
            // locale-independent uppercase().
            val text = B.n0_2.T(item.label, impl).uppercase()
            val fontSize = n4.a_2.A0(10)
            E.Y3_2.b(
                text, androidx.compose.foundation.layout.d_2.d(modifier), 0L, fontSize, null, null, null, 0L, null,
                E0.m_2(3), 0L, 2, false, 1, 0, null, null, impl, 3120, 3120, 120308
            )
            c.b_2.x(impl, false, true, false, false)
        }
        return Unit
    }
}
