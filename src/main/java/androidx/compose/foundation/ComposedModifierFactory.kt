/*
 * Routes one three-argument call, J, to the work picked by the branch number given at
 * construction, with firstArg and secondArg holding that branch's inputs. Branch 3 sets a
 * TypefaceSpan on a Spannable, branches 6 and 7 emit lazy list item content through buildItem, and
 * all other branches return a Modifier from composedModifier. Each branch casts the two stored
 * arguments to its own types, so a factory built with the wrong pair for its branch throws
 * ClassCastException only when J runs, not when it is constructed. Objects meant to persist are
 * read with the composer's J() and are rebuilt and passed to t0 only when that read returns the
 * sentinel H.l_2.C or f reports a changed input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation

import H.*
import q.l0_2
import u.b
import androidx.compose.runtime.State
import H.w1_2
import L7.ItemClickLambda
import app.ui.dialog.DialogRenderer
import app.ui.dialog.actionButton
import app.ui.dialog.header
import Q7.ActionHandler
import V7.ContextStringLambda
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import app.model.Author
import app.model.Content
import app.model.Podcast
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import pl.mirilix.player.viewmodels.MainViewModel
import app.player.ui.StringActionLambda
import app.compose2.OpenPatronLinkAction
import androidx.compose.foundation.DispatchLambda
import androidx.compose.foundation.IndicationModifier
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

/** Shared body of several composed modifiers, a span style applier and lazy list items, selected by [branch]. */
class ComposedModifierFactory(
    @JvmField val firstArg: Any?,
    @JvmField val branch: Int,
    @JvmField val secondArg: Any?
) : E6.p_2<Any?>(3), D6.c_2 {

    /**
     * p3 is cast to Number in every branch, even where its value is dropped, so it must never be
     * null or non-numeric. p1 and p2 must be a Modifier and a Composer, except in branch 3 (a
     * SpanStyle and a Number) and in branches 6 and 7 (a LazyItemScope and a Composer).
     */
    override fun J(p1: Any?, p2: Any?, p3: Any?): Any {
        // Branches 3, 6 and 7 return Unit. Every other value, including negatives and numbers
        // above 11, returns the Modifier built by composedModifier, and of those only branches 4,
        // 5 and 8 onward pass p1 on to a_2.j.
        return when (this.branch) {
            0 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier, composer)
            }

            1 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier, composer)
            }

            2 -> {
                val modifier = p1 as androidx.compose.ui.Modifier
                val composer = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier, composer)
            }

            // Sets one TypefaceSpan over the range p2 to p3 of the Spannable in firstArg. The
            // Typeface comes from secondArg's q0, given the style's font family, weight, style and
            // synthesis. For p2 = 2 and p3 = 7 the span covers characters 2 through 6.
            3 -> {
                val spanStyle = p1 as androidx.compose.ui.text.SpanStyle
                val intValue = (p2 as Number).toInt()
                val intValue2 = (p3 as Number).toInt()
                val spannable = this.firstArg as Spannable
                val resolveTypeface = this.secondArg as D6.d_2
                val fontFamily = spanStyle.fontFamily
                // A null weight falls back to app.typeface.D_2.I, a null style to Normal (0) and a null
                // synthesis to All (1), so only fontFamily can reach q0 as null.
                val fontWeight = spanStyle.fontWeight ?: app.typeface.D_2.I
                val fontStyle = spanStyle.fontStyle
                val style = fontStyle ?: FontStyle.Normal
                val fontSynthesis = spanStyle.fontSynthesis
                val synthesis = fontSynthesis ?: FontSynthesis.All
                // q0's result is cast to Typeface, so any other return type throws before setSpan
                // runs and leaves the Spannable untouched.
                val typeface = resolveTypeface.q0(fontFamily, fontWeight, style, synthesis) as Typeface
                spannable.setSpan(
                    TypefaceSpan(typeface),
                    intValue,
                    intValue2,
                    33
                )
                // The span is a side effect on the shared Spannable, so J has no value to return
                // for this branch.
                Unit
            }

            4 -> {
                val modifier2 = p1 as androidx.compose.ui.Modifier
                val composer2 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier2, composer2)
            }

            5 -> {
                val modifier3 = p1 as androidx.compose.ui.Modifier
                val composer3 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier3, composer3)
            }

            6 -> {
                // Branches 6 and 7 both go to buildItem, which uses branch 6 for the two-button
                // layout and treats 7 as its single-button default.
                buildItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            7 -> {
                buildItem(p1 as androidx.compose.foundation.lazy.LazyItemScope, p2 as androidx.compose.runtime.Composer, (p3 as Number).toInt())
                Unit
            }

            8 -> {
                val modifier4 = p1 as androidx.compose.ui.Modifier
                val composer6 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier4, composer6)
            }

            9 -> {
                val modifier5 = p1 as androidx.compose.ui.Modifier
                val composer7 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier5, composer7)
            }

            10 -> {
                val modifier6 = p1 as androidx.compose.ui.Modifier
                val composer8 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier6, composer8)
            }

            11 -> {
                val modifier7 = p1 as androidx.compose.ui.Modifier
                val composer9 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                composedModifier(modifier7, composer9)
            }

            else -> {
                val modifier8 = p1 as androidx.compose.ui.Modifier
                val composer10 = p2 as androidx.compose.runtime.Composer
                (p3 as Number).toInt()
                // Reached for branch values of 12 and above and for negative ones. All of them
                // land in composedModifier's final branch, which needs firstArg as a Function1 and
                // secondArg as an Author.
                composedModifier(modifier8, composer10)
            }
        }
    }

    /**
     * Builds the Modifier for the current branch. Branches 0, 1 and 2 ignore the incoming modifier
     * and return one made from scratch, while the remaining branches pass it to a_2.j as the first
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun composedModifier(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer): androidx.compose.ui.Modifier {
        // Every slot read below is compared with this sentinel by identity (===), so an equal but
        // distinct object does not count as empty.
        val empty = H.l_2.C
        when (this.branch) {
            // Resolves the indication against the interaction source in secondArg and returns an
            // IndicationModifier around the result. g0 and t(false) are each called twice here, in
            // nested order.
            0 -> {
                val composerImpl = composer as H.B_2
                composerImpl.g0(-353972293)
                val marker = H.C_2.a
                // A null firstArg falls back to E0_2.a, so callers may pass no indication at all.
                val indication = this.firstArg as j0_2?
                val indicationInstance = (indication ?: E0_2.a).a(this.secondArg as androidx.compose.foundation.interaction.InteractionSource, composerImpl)
                composerImpl.g0(1157296644)
                val changed = composerImpl.f(indicationInstance)
                var drawerSlot = composerImpl.J()
                // A new IndicationModifier is built and handed to t0 when f reports the instance
                // changed or the slot read is still the sentinel. Otherwise the value read by J()
                // is returned as is.
                if (changed || drawerSlot === empty) {
                    drawerSlot = IndicationModifier(indicationInstance)
                    composerImpl.t0(drawerSlot)
                }
                composerImpl.t(false)
                // The slot value is cast to IndicationModifier, so a slot holding another type
                // throws here.
                val indicationDrawer = drawerSlot as IndicationModifier
                composerImpl.t(false)
                return indicationDrawer
            }

            // Gathers a coroutine scope, a MutableState that starts at null, the latest firstArg
            // callback and the interaction source from secondArg, and passes them to B.D0_2.
            // h0.L_2.a then combines that result with S.m_2.c and the source into the returned
            // Modifier.
            1 -> {
                val composerImpl = composer as H.B_2
                composerImpl.g0(-102778667)
                val marker = H.C_2.a
                val scopeSlot = l0_2.c(composerImpl, 773894976, -492369756)
                // Only a sentinel result makes a new holder from EmptyCoroutineContext. Any other
                // slot value is cast to H.M_2, and its C is used as the scope.
                val scopeHolder = if (scopeSlot === empty) {
                    c.b_2.k(H.Y_2.f(EmptyCoroutineContext, composerImpl), composerImpl)
                } else {
                    scopeSlot
                }
                composerImpl.t(false)
                val coroutineScope = (scopeHolder as H.M_2).C
                composerImpl.t(false)
                composerImpl.g0(-492369756)
                var stateSlot = composerImpl.J()
                // The state is made from null and w1_2.a only on a sentinel read and depends on
                // neither argument, so nothing here replaces it when firstArg or secondArg
                // changes.
                if (stateSlot === empty) {
                    stateSlot = Y3.e_2.d0(null, w1_2.a)
                    composerImpl.t0(stateSlot)
                }
                composerImpl.t(false)
                val mutableState = stateSlot as androidx.compose.runtime.MutableState<Any?>
                // firstArg goes through Y3.e_2.k0 on every call, and B.D0_2 receives the value k0
                // returns, not the raw function.
                val latestCallback = Y3.e_2.k0(
                    this.firstArg as Function1<*, *>,
                    composerImpl
                )
                val interactionSource = this.secondArg as t.m_2
                composerImpl.g0(511388516)
                // Uses or instead of || so that f runs on both the state and the source each time.
                // With short-circuiting, a true result for the state would skip f on the source.
                val changed = composerImpl.f(mutableState) or composerImpl.f(interactionSource)
                var effectSlot = composerImpl.J()
                if (changed || effectSlot === empty) {
                    // t_2 gets the state, the number 10 and the source. The stored object is then
                    // passed as a Function1 to H.Y_2.b together with the source.
                    effectSlot = t_2(mutableState, 10, interactionSource)
                    composerImpl.t0(effectSlot)
                }
                composerImpl.t(false)
                H.Y_2.b(interactionSource, effectSlot as Function1<*, *>, composerImpl)
                val result = h0.L_2.a(
                    S.m_2.c,
                    interactionSource,
                    B.D0_2(
                        coroutineScope,
                        mutableState,
                        interactionSource,
                        latestCallback,
                        null
                    )
                )
                composerImpl.t(false)
                return result
            }

            // Animates an Offset that follows firstArg. The provider becomes a State once, an
            // Animatable starts at that State's current Offset, and H.Y_2.d is given Unit and
            // D.p_2 over the two. secondArg then turns a t0_2 built on the animated State into the
            // returned Modifier.
            2 -> {
                val composerImpl4 = composer as H.B_2
                composerImpl4.g0(759876635)
                val marker = H.C_2.a
                val targetProvider = this.firstArg as Function0<*>
                val defaultSpec = D.q_2.a
                var targetSlot = l0_2.c(composerImpl4, -1589795249, -492369756)
                // The provider is wrapped only on a sentinel read. A different firstArg on a later
                // call does not replace the wrapped provider unless the slot reads as the sentinel
                // again.
                if (targetSlot === empty) {
                    targetSlot = Y3.e_2.M(targetProvider)
                    composerImpl4.t0(targetSlot)
                }
                composerImpl4.t(false)
                val target = targetSlot as State<Any?>
                composerImpl4.g0(-492369756)
                var animatableSlot = composerImpl4.J()
                if (animatableSlot === empty) {
                    // The target's first value must be an Offset, or the cast throws. The
                    // Animatable starts at that value, with D.q_2.b as its converter and D.q_2.c
                    // as its visibility threshold.
                    val currentValue = target.value as Offset
                    val initialValue = currentValue
                    val threshold = D.q_2.c
                    val visibilityThreshold = threshold
                    val converter = D.q_2.b
                    animatableSlot = Animatable(initialValue, converter, visibilityThreshold)
                    composerImpl4.t0(animatableSlot)
                }
                composerImpl4.t(false)
                val animatable = animatableSlot as Animatable<Offset, AnimationVector2D>
                H.Y_2.d(Unit, D.p_2(target, animatable, null), composerImpl4)
                val animatedValue = animatable.asState()
                composerImpl4.t(false)
                val modifierFactory = this.secondArg as Function1<Any?, Any?>
                composerImpl4.g0(1157296644)
                // f is checked on the State from asState, and t0_2(animatedValue, 6) is rebuilt
                // only when f reports a change or the slot is the sentinel.
                val changed = composerImpl4.f(animatedValue)
                var providerSlot = composerImpl4.J()
                if (changed || providerSlot === empty) {
                    providerSlot = t0_2(animatedValue, 6)
                    composerImpl4.t0(providerSlot)
                }
                composerImpl4.t(false)
                // secondArg must return a Modifier for the provider, or the cast throws. The
                // modifier passed into this method is not used in this branch.
                val objInvoke = modifierFactory.invoke(providerSlot) as androidx.compose.ui.Modifier
                composerImpl4.t(false)
                return objInvoke
            }

            // Branches 4, 5, 8, 9, 10, 11 and the final one share this shape. Each reuses the
            // interaction source from the slot, or makes one with c.b_2.t on a sentinel read. It
            // then passes the incoming modifier, that source and a branch-specific action to a_2.j
            // with null, false, null and 28, so only the action differs.
            4 -> {
                val composerImpl5 = composer as H.B_2
                composerImpl5.g0(1754074379)
                val marker = H.C_2.a
                composerImpl5.g0(-401617657)
                val sourceSlot = composerImpl5.J()
                // Both the stored and the new value are cast to t.m_2, so a slot holding any other
                // type throws here.
                val interactionSource2 = (if (sourceSlot === empty) c.b_2.t(composerImpl5) else sourceSlot) as t.m_2
                composerImpl5.t(false)
                val model = this.firstArg as MainViewModel
                val function = this.secondArg as Function2<*, *, *>
                // The action is DispatchLambda over the MainViewModel and secondArg's Function2,
                // with 27 as its middle value; branch 5 passes a Podcast and 28 instead.
                val objJ = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource2,
                    null,
                    false,
                    null,
                    DispatchLambda(model, 27, function),
                    28
                )
                composerImpl5.t(false)
                return objJ
            }

            5 -> {
                val composerImpl6 = composer as H.B_2
                composerImpl6.g0(1754074379)
                val marker = H.C_2.a
                composerImpl6.g0(-401617657)
                val sourceSlot = composerImpl6.J()
                val interactionSource3 = (if (sourceSlot === empty) c.b_2.t(composerImpl6) else sourceSlot) as t.m_2
                composerImpl6.t(false)
                // firstArg is a Podcast here, and DispatchLambda gets 28 where branch 4 gives it
                // 27.
                val podcast = this.firstArg as Podcast
                val function = this.secondArg as Function2<*, *, *>
                val objJ2 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource3,
                    null,
                    false,
                    null,
                    DispatchLambda(podcast, 28, function),
                    28
                )
                composerImpl6.t(false)
                return objJ2
            }

            8 -> {
                val composerImpl7 = composer as H.B_2
                composerImpl7.g0(1754074379)
                val marker = H.C_2.a
                composerImpl7.g0(-401617657)
                val sourceSlot = composerImpl7.J()
                val interactionSource4 = (if (sourceSlot === empty) c.b_2.t(composerImpl7) else sourceSlot) as t.m_2
                composerImpl7.t(false)
                // firstArg must be a String and secondArg a Context, and ContextStringLambda takes
                // them in that order.
                val text = this.firstArg as String
                val context = this.secondArg as Context
                val objJ3 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource4,
                    null,
                    false,
                    null,
                    ContextStringLambda(text, context),
                    28
                )
                composerImpl7.t(false)
                return objJ3
            }

            9 -> {
                val composerImpl8 = composer as H.B_2
                composerImpl8.g0(1754074379)
                val marker = H.C_2.a
                composerImpl8.g0(-401617657)
                val sourceSlot = composerImpl8.J()
                val interactionSource5 = (if (sourceSlot === empty) c.b_2.t(composerImpl8) else sourceSlot) as t.m_2
                composerImpl8.t(false)
                // Here firstArg is the Context and secondArg a MutableState. ActionHandler gets 1
                // as its middle value, whereas branch 11 gives it 4 with a Function1 and a
                // Content.
                val context = this.firstArg as Context
                val state = this.secondArg as androidx.compose.runtime.MutableState<Any?>
                val objJ4 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource5,
                    null,
                    false,
                    null,
                    ActionHandler(
                        context,
                        1,
                        state
                    ),
                    28
                )
                composerImpl8.t(false)
                return objJ4
            }

            10 -> {
                val composerImpl9 = composer as H.B_2
                composerImpl9.g0(1754074379)
                val marker = H.C_2.a
                composerImpl9.g0(-401617657)
                val sourceSlot = composerImpl9.J()
                val interactionSource6 = (if (sourceSlot === empty) c.b_2.t(composerImpl9) else sourceSlot) as t.m_2
                composerImpl9.t(false)
                // firstArg is a Function1 and secondArg a String, and StringActionLambda receives
                // them in that order.
                val function = this.firstArg as Function1<*, *>
                val text = this.secondArg as String
                val objJ5 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource6,
                    null,
                    false,
                    null,
                    StringActionLambda(function, text),
                    28
                )
                composerImpl9.t(false)
                return objJ5
            }

            11 -> {
                val composerImpl10 = composer as H.B_2
                composerImpl10.g0(1754074379)
                val marker = H.C_2.a
                composerImpl10.g0(-401617657)
                val sourceSlot = composerImpl10.J()
                val interactionSource7 = (if (sourceSlot === empty) c.b_2.t(composerImpl10) else sourceSlot) as t.m_2
                composerImpl10.t(false)
                val function = this.firstArg as Function1<*, *>
                // Same ActionHandler constructor as branch 9, here with a Function1, 4 and a
                // Content.
                val content = this.secondArg as Content
                val objJ6 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource7,
                    null,
                    false,
                    null,
                    ActionHandler(
                        function,
                        4,
                        content
                    ),
                    28
                )
                composerImpl10.t(false)
                return objJ6
            }

            else -> {
                // Through J this is reached for branch values of 12 and up or below 0. firstArg
                // must be a Function1 and secondArg an Author, which ItemClickLambda receives with
                // 1 as its last value.
                val composerImpl11 = composer as H.B_2
                composerImpl11.g0(1754074379)
                val marker = H.C_2.a
                composerImpl11.g0(-401617657)
                val sourceSlot = composerImpl11.J()
                val interactionSource8 = (if (sourceSlot === empty) c.b_2.t(composerImpl11) else sourceSlot) as t.m_2
                composerImpl11.t(false)
                val function = this.firstArg as Function1<*, *>
                val author = this.secondArg as Author
                val objJ7 = androidx.compose.foundation.a_2.j(
                    modifier,
                    interactionSource8,
                    null,
                    false,
                    null,
                    ItemClickLambda(
                        function,
                        author,
                        1
                    ),
                    28
                )
                composerImpl11.t(false)
                return objJ7
            }
        }
    }

    /**
     * Emits one lazy item as a column whose modifier is a_2.r(d_2.d(S.m_2.c), 24), with
     * DialogRenderer.header at the top. Branch 6 adds a row of two buttons wired to firstArg and
     * secondArg. Any other branch adds one button whose action is OpenPatronLinkAction over a
     * Context and a UriHandler. The item scope argument is not read.
     */
    fun buildItem(item: androidx.compose.foundation.lazy.LazyItemScope, composer: androidx.compose.runtime.Composer, flags: Int) {
        val alignment = S.a_2.P
        val baseModifier = S.m_2.c
        when (this.branch) {
            6 -> {
                // Nothing to emit when the item can be skipped.
                if ((flags and 0x51) == 16) {
                    // For the skip test, flags 16 or 18 pass because flags and 0x51 gives 16,
                    // while 17 or 80 fail and the item is emitted. Even on a pass, the early
                    // return happens only when G() is true, after a0() runs.
                    val composerImpl2 = composer as H.B_2
                    if (composerImpl2.G()) {
                        composerImpl2.a0()
                        return
                    }
                }
                val marker = H.C_2.a
                // Both branches build this same outer modifier, so only the header resource ID and
                // what follows the header differ.
                val padding = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.d(baseModifier),
                    24
                )
                val onFirstClick = this.firstArg as Function0<*>
                val onSecondClick = this.secondArg as Function0<*>
                val composerImpl = composer as H.B_2
                // The column's measure policy comes from u.v_2.a with alignment S.a_2.P; the row
                // later uses u.d0_2.a with u.g_2.a and S.a_2.L.
                composerImpl.g0(-483455358)
                val arrangement = u.g_2.a
                val columnMeasurePolicy = u.v_2.a(alignment, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey = composerImpl.N
                val locals = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.l(padding)
                // When composerImpl.a is not an androidx.compose.runtime.Applier, the method throws NullPointerException and
                // emits nothing.
                val validApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!validApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                // j0 runs first. Then a node is created from nodeFactory via n when M is true, or
                // v0() is called when it is false; exactly one of the two runs for each node.
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }
                val setMeasurePolicy = m0.l_2.f
                // The node then receives the measure policy, the locals and the compound key, in
                // that order, through the setters taken from m0.l_2.
                P1.H_2.g0(composerImpl, columnMeasurePolicy, setMeasurePolicy)
                val setLocals = m0.l_2.e
                P1.H_2.g0(composerImpl, locals, setLocals)
                val setCompoundKey = m0.l_2.i
                // The key setter runs when M is true or when J() returns something other than N.
                // If the read equals N, the call is skipped.
                if (composerImpl.M || composerImpl.J() != compoundKey) {
                    c.b_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }
                // The content lambda from layout.a_2.l is invoked with a wrapper from c.b_2.m and
                // 0 before any child of the column is emitted.
                columnContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // Children are emitted in order: the header, then a row node built the same way as
                // the column.
                DialogRenderer.header(2131820757, composerImpl, 0)
                val rowModifier = androidx.compose.foundation.layout.d_2.d(baseModifier)
                composerImpl.g0(693286680)
                val rowMeasurePolicy = u.d0_2.a(
                    u.g_2.a,
                    S.a_2.L,
                    composerImpl
                )
                composerImpl.g0(-1323940314)
                val rowCompoundKey = composerImpl.N
                val rowLocals = composerImpl.o()
                val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
                // Reuses validApplier from the column rather than checking composerImpl.a again.
                if (!validApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.g0(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                P1.H_2.g0(composerImpl, rowLocals, setLocals)
                if (composerImpl.M || composerImpl.J() != rowCompoundKey) {
                    c.b_2.v(rowCompoundKey, composerImpl, rowCompoundKey, setCompoundKey)
                }
                rowContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                val rowScope = u.f0_2.a
                // Both buttons get the same modifier, rowScope.b(baseModifier, 1.0f, true), and
                // 384 and 0 as trailing values. The first gets false and onFirstClick, the second
                // true and onSecondClick.
                DialogRenderer.actionButton(
                    rowScope.b(baseModifier, 1.0f, true),
                    2131820758, false, onFirstClick, composerImpl, 384, 0
                )
                // a_2.d is called with d_2.n(baseModifier, 16) between the two button calls.
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.layout.d_2.n(baseModifier, 16),
                    composerImpl
                )
                DialogRenderer.actionButton(
                    rowScope.b(baseModifier, 1.0f, true),
                    2131820761, true, onSecondClick, composerImpl, 384, 0
                )
                // There is one c.b_2.x call for each node opened in this branch, the row first and
                // the column second. The single-button branch opens one node and makes one call.
                c.b_2.x(composerImpl, false, true, false, false)
                c.b_2.x(composerImpl, false, true, false, false)
            }

            else -> {
                // Nothing to emit when the item can be skipped.
                if ((flags and 0x51) == 16) {
                    val composerImpl4 = composer as H.B_2
                    if (composerImpl4.G()) {
                        composerImpl4.a0()
                        return
                    }
                }
                val marker = H.C_2.a
                val padding3 = androidx.compose.foundation.layout.a_2.r(
                    androidx.compose.foundation.layout.d_2.d(baseModifier),
                    24
                )
                // firstArg must be a Context and secondArg a UriHandler; both are passed to
                // OpenPatronLinkAction with 1.
                val context = this.firstArg as Context
                val conductor = this.secondArg as androidx.compose.ui.platform.UriHandler
                val composerImpl5 = composer as H.B_2
                composerImpl5.g0(-483455358)
                val arrangement = u.g_2.a
                val columnMeasurePolicy2 = u.v_2.a(alignment, composerImpl5)
                composerImpl5.g0(-1323940314)
                val compoundKey3 = composerImpl5.N
                val locals3 = composerImpl5.o()
                val nodeFactory = m0.l_2.b
                val columnContent3 = androidx.compose.ui.layout.a_2.l(padding3)
                // Same applier check as branch 6, done inline because only the column node is
                // opened here.
                if (composerImpl5.a !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl5.j0()
                if (composerImpl5.M) {
                    composerImpl5.n(nodeFactory)
                } else {
                    composerImpl5.v0()
                }
                P1.H_2.g0(composerImpl5, columnMeasurePolicy2, m0.l_2.f)
                P1.H_2.g0(composerImpl5, locals3, m0.l_2.e)
                val setCompoundKey = m0.l_2.i
                if (composerImpl5.M || composerImpl5.J() != compoundKey3) {
                    c.b_2.v(compoundKey3, composerImpl5, compoundKey3, setCompoundKey)
                }
                columnContent3.J(
                    c.b_2.m(composerImpl5, "composer", composerImpl5),
                    composerImpl5,
                    0
                )
                composerImpl5.g0(2058660585)
                DialogRenderer.header(2131820756, composerImpl5, 0)
                // Passes a null modifier and 1 as its last value, where the two buttons in branch
                // 6 pass a modifier and 0.
                DialogRenderer.actionButton(
                    null,
                    2131820760,
                    false,
                    OpenPatronLinkAction(context, conductor, 1),
                    composerImpl5,
                    384,
                    1
                )
                c.b_2.x(composerImpl5, false, true, false, false)
            }
        }
    }
}
