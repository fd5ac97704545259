/*
 * Renders one row of a lazy list for the item at a given index, and the variant picks the row
 * type. Variants 0 and 1 draw an Author with AuthorComposables.AuthorItem, variant 2 draws a
 * Message followed by a divider, and any other variant draws a Content card with its title below
 * it. q0 takes four untyped arguments, casts them and hands them to content, which does the
 * drawing. Every row shares the same items list and onClick callback. The item at the index is
 * cast to the type its variant expects, so a list of the wrong type fails with ClassCastException.
 */
package authors

import H.*
import B.n0_2
import D6.d_2
import E.I0_2
import E.Y3_2
import E6.o_2
import E6.p_2
import H.B_2
import H.C_2
import androidx.compose.runtime.Composer
import P1.H_2
import android.content.res.Configuration
import androidx.compose.ui.platform.P_2
import androidx.compose.ui.platform.r_2
import components.AuthorComposables
import lambdas.CardContentLambda
import androidx.compose.foundation.ComposedModifierFactory
import m0.l_2
import app.model.Author
import app.model.Content
import app.model.Message
import theme.AppFonts
import ui.layout.v_2
import widgets.ListComposables
import app.typeface.D_2

/** Lambda arity: 4 */
class AuthorItemsLambda(val items: List<*>, val onClick: Function1<Any?, Any?>, val variant: Int) : p_2<Any?>(4), d_2 {

    /**
     * index must be inside items, because every branch reads items[index]. Each branch starts with
     * the same steps. When bits 0x70 of changed are clear, 16 or 32 is ORed in, depending on
     * composer.d(index). content then returns without drawing only when the masked result equals
     * 144 and impl.G() is true. For example, changed = 128 with d false gives dirty 144, which
     * passes the check. With d true it gives 160, which masks to 128, so the row is drawn.
     */
    fun content(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                val dirty = if ((changed and 0x70) == 0) changed or (if (!(composer as B_2).d(index)) 16 else 32) else changed
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                C_2.a
                (@androidx.compose.runtime.Composable { AuthorComposables.AuthorItem(items[index] as Author, onClick) } as (Composer, Int) -> Unit)(composer, 8)
                return
            }
            1 -> {
                val dirty = if ((changed and 0x70) == 0) changed or (if (!(composer as B_2).d(index)) 16 else 32) else changed
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                // Same as variant 0: an Author row with the shared onClick, so the two variants
                // draw identical rows.
                C_2.a
                (@androidx.compose.runtime.Composable { AuthorComposables.AuthorItem(items[index] as Author, onClick) } as (Composer, Int) -> Unit)(composer, 8)
                return
            }
            2 -> {
                val dirty = if ((changed and 0x70) == 0) changed or (if (!(composer as B_2).d(index)) 16 else 32) else changed
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                C_2.a
                // The Message row gets the same onClick callback as the author rows.
                ListComposables.MessageItem(items[index] as Message, onClick, composer, 8)
                val impl = composer as B_2
                // The divider check sits between the g0 and t calls, so both calls run whether or
                // not the divider is drawn.
                impl.g0(-754831447)
                // Divider between items, not after the last one.
                if (index < r6.y_2.e(items)) {
                    ListComposables.ItemDivider(impl, 0)
                }
                impl.t(false)
                return
            }
            else -> {
                val dirty = if ((changed and 0x70) == 0) changed or (if (!(composer as B_2).d(index)) 16 else 32) else changed
                if ((dirty and 0x2d1) == 144) {
                    val impl = composer as B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                C_2.a
                // This is a Content row. Its width comes from the current Configuration, not from
                // the size of the list.
                val item = items[index] as Content
                val configurationLocal = P_2.a
                val impl = composer as B_2
                // screenWidthDp is read from the Configuration the composer supplies. A screen 360
                // dp wide gives 360f here, and below that becomes a row width of 120.
                val screenWidth = (impl.l(configurationLocal) as Configuration).screenWidthDp.toFloat()
                val companion = S.m_2.c
                // Each item takes a third of the screen width.
                val modifier = androidx.compose.foundation.layout.d_2.n(companion, screenWidth / 3)
                val clickFactory = ComposedModifierFactory(onClick, 11, item)
                // This modifier carries onClick and this row's Content item through
                // ComposedModifierFactory. It is the one handed to the outer column below.
                val clickableModifier = E0.i_2.W(modifier, r_2.U, clickFactory)
                // Outer column: card and title.
                impl.g0(-483455358)
                u.g_2.a
                val horizontalAlignment = S.a_2.O
                val measurePolicy = v_2.a(horizontalAlignment, composer)
                impl.g0(-1323940314)
                val keyHash = o_2.D(composer)
                val localMap = impl.o()
                val constructor = l_2.b
                val skippable = androidx.compose.ui.layout.a_2.l(clickableModifier)
                // The result of this check is kept and reused for the inner column. When impl.a is
                // not an Applier, o_2.I() runs and a NullPointerException is thrown before any
                // node is set up.
                val validApplier = impl.a is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    o_2.I()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.M) {
                    impl.n(constructor)
                } else {
                    impl.v0()
                }
                val setMeasurePolicy = l_2.f
                H_2.g0(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap = l_2.e
                H_2.g0(composer, localMap, setLocalMap)
                val setKeyHash = l_2.i
                // c.b_2.v runs only when impl.M is set or when impl.J() differs from the key hash
                // read earlier.
                if (impl.M || impl.J() != keyHash) {
                    c.b_2.v(keyHash, impl, keyHash, setKeyHash)
                }
                skippable.J(c.b_2.l(composer, "composer", composer), composer, 0)
                impl.g0(2058660585)
                // The card is drawn by CardContentLambda with variant 18 and this item. It is
                // emitted inside the outer column, before the inner column that holds the title.
                I0_2.b(androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(companion), 1.0f),
                        A.h_2.a(4), 0L, n0_2.t(composer, -1555828833, CardContentLambda(18, item)), composer, 1572870, 60)
                // Inner column holding the title.
                val innerModifier = androidx.compose.foundation.layout.a_2.f(companion, 2.064516f)
                impl.g0(-483455358)
                val innerPolicy = v_2.a(horizontalAlignment, composer)
                impl.g0(-1323940314)
                val innerKeyHash = o_2.D(composer)
                val innerLocalMap = impl.o()
                val innerSkippable = androidx.compose.ui.layout.a_2.l(innerModifier)
                // Reuses the check made for the outer column instead of testing impl.a again.
                if (!validApplier) {
                    o_2.I()
                    throw NullPointerException()
                }
                impl.j0()
                if (impl.M) {
                    impl.n(constructor)
                } else {
                    impl.v0()
                }
                H_2.g0(composer, innerPolicy, setMeasurePolicy)
                H_2.g0(composer, innerLocalMap, setLocalMap)
                if (impl.M || impl.J() != innerKeyHash) {
                    c.b_2.v(innerKeyHash, impl, innerKeyHash, setKeyHash)
                }
                innerSkippable.J(c.b_2.l(composer, "composer", composer), composer, 0)
                impl.g0(2058660585)
                val title = item.title
                // A null title becomes an empty string, so the text call always receives a
                // non-null value.
                val text = title ?: ""
                val fontFamily = AppFonts.family
                val fontWeight = D_2.G
                Y3_2.b(text, null, X.q_2.c, n4.a_2.A0(16), null, fontWeight, fontFamily, 0L, null, null, 0L, 2, false, 2, 0, null, null,
                        composer, 200064, 3120, 120722)
                c.b_2.x(impl, false, true, false, false)
                c.b_2.x(impl, false, true, false, false)
                impl.g0(395748381)
                // Gap between items, not after the last one.
                if (index < r6.y_2.e(items)) {
                    ListComposables.HorizontalGap(20, composer, 6)
                }
                // As with the divider in variant 2, the gap check is bracketed by g0 and t, so
                // both calls run whether or not a gap is added.
                impl.t(false)
                return
            }
        }
    }

    /**
     * Receives the lazy-list scope, index, composer and changed flags as untyped values and casts
     * them. index and changed may be any Number and are narrowed with toInt. All four branches
     * make the same call, and content then picks the row type from variant.
     */
    override fun q0(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                content(scope as androidx.compose.foundation.lazy.LazyItemScope, (index as Number).toInt(), composer as Composer,
                        (changed as Number).toInt())
                return Unit
            }
            1 -> {
                content(scope as androidx.compose.foundation.lazy.LazyItemScope, (index as Number).toInt(), composer as Composer,
                        (changed as Number).toInt())
                return Unit
            }
            2 -> {
                content(scope as androidx.compose.foundation.lazy.LazyItemScope, (index as Number).toInt(), composer as Composer,
                        (changed as Number).toInt())
                return Unit
            }
            else -> {
                content(scope as androidx.compose.foundation.lazy.LazyItemScope, (index as Number).toInt(), composer as Composer,
                        (changed as Number).toInt())
                return Unit
            }
        }
    }
}
