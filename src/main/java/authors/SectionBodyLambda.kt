/*
 * Draws an author's description followed by a bottom section, as a composable body that takes a
 * composer and change flags. invoke casts its two untyped arguments and calls content. Variant 0
 * emits ConnectivityScreens.WebContent with author.description and then
 * AuthorComposables.BottomSection directly. Any other variant emits the same two inside a box
 * layout. Both variants return early without drawing under the same check on changed.
 */
package authors

import H.*
import E6.o_2
import E6.p_2
import H.B_2
import H.C_2
import androidx.compose.runtime.Composer
import P1.H_2
import app.ui.common.ConnectivityScreens
import app.ui.common.WebContent
import components.AuthorComposables
import m0.l_2
import app.model.Author
import ui.layout.q_2

/** Lambda arity: 2 */
class SectionBodyLambda(val author: Author, val variant: Int) : p_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Both branches make the same call. changed may be any Number and is narrowed with toInt, and
     * a composer of another type fails the cast.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                content(composer as Composer, (changed as Number).toInt())
                return Unit
            }
            else -> {
                content(composer as Composer, (changed as Number).toInt())
                return Unit
            }
        }
    }

    fun content(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0xb) == 2) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                C_2.a
                ConnectivityScreens.WebContent(null, author.description, false, false, composer, 0, 13)
                AuthorComposables.BottomSection(false, false, composer, 0, 3)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                C_2.a
                val modifier = androidx.compose.foundation.layout.d_2.c(S.m_2.c)
                val alignment = S.a_2.G
                val impl = composer as B_2
                // Box layout wrapping the description.
                impl.g0(733328855)
                val measurePolicy = q_2.c(alignment, false, impl)
                impl.g0(-1323940314)
                val keyHash = impl.N
                val localMap = impl.o()
                val constructor = l_2.b
                val skippable = androidx.compose.ui.layout.a_2.l(modifier)
                // When impl.a is not an Applier, o_2.I() runs and a NullPointerException is thrown
                // before the box node is set up.
                if (impl.a !is androidx.compose.runtime.Applier<*>) {
                    o_2.I()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.M) {
                    impl.n(constructor)
                } else {
                    impl.v0()
                }
                H_2.g0(impl, measurePolicy, l_2.f)
                H_2.g0(impl, localMap, l_2.e)
                val setKeyHash = l_2.i
                // c.b_2.v runs only when impl.M is set or when impl.J() differs from the key hash
                // read from impl.N above.
                if (impl.M || impl.J() != keyHash) {
                    c.b_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                c.b_2.w(0, skippable, c.b_2.m(impl, "composer", impl), impl, 2058660585)
                // These are the same two calls as in variant 0. Here they sit between the c.b_2.w
                // call above and the c.b_2.x call below, so they are emitted inside the box.
                ConnectivityScreens.WebContent(null, author.description, false, false, impl, 0, 13)
                AuthorComposables.BottomSection(false, false, impl, 0, 3)
                c.b_2.x(impl, false, true, false, false)
                return
            }
        }
    }
}
