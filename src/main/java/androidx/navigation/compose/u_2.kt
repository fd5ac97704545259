/*
 * Renders one of several navigation destinations, choosing the body by caseIndex and casting the
 * two untyped constructor arguments to whatever that case needs. q0 is the four-argument entry
 * point: for indexes 0 to 4 it casts its inputs to an AnimatedContentScope, a v1.l_2 entry and a
 * Composer and hands off to renderContent, which switches on caseIndex again, while any higher
 * index renders one pager page from a list. renderContent covers a saved-state lookup of the
 * entry, a settings screen, a view-model wrapper, a link handler and, for index 4, a web view
 * screen. The web view body emits its column and row nodes step by step and keeps one remembered
 * title state that is shared by its header text and by the setter passed to its content.
 */
package androidx.navigation.compose

import androidx.compose.runtime.asComposable

import H.*
import B.n0_2
import E.Y3_2
import app.account.NavigationLambda
import app.account.LinkHandlerLambda
import app.account.NavContentLambda
import app.account.WebViewLauncher
import app.account.NavigationAction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import H.w1_2
import P1.H_2
import android.content.Context
import layout.LayoutWeightElement
import ui.ZIndexElement
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.P_2
import androidx.compose.ui.platform.i0_2
import o3.X_2
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.foundation.s0_2
import app.screens.ScreenLambda
import ui.layout.d0_2
import app.radio.ui.D
import app.radio.ui.w

/**
 * firstArg and secondArg have no fixed type, and each case casts them differently. Building this
 * with arguments that don't match the chosen caseIndex therefore fails with a ClassCastException
 * only when that case first composes.
 */
class u_2(
    val firstArg: Any?,
    val caseIndex: Int,
    val secondArg: Any?,
) : E6.p_2<Any?>(4), D6.d_2 {

    /**
     * The changed argument is never read and every branch returns Unit. The visible result comes
     * only from what the called composables emit into the composer.
     */
    override fun q0(receiver: Any?, argument: Any?, composerArg: Any?, changed: Any?): Any {
        when (caseIndex) {
            // Cases 0 to 4 cast and forward in the same way. What they draw differs only through
            // the caseIndex check inside renderContent.
            0 -> {
                val scope = receiver as androidx.compose.animation.AnimatedContentScope
                val entry = argument as v1.l_2
                val composer = composerArg as androidx.compose.runtime.Composer
                renderContent(scope, entry, composer)
                return Unit
            }
            1 -> {
                val scope = receiver as androidx.compose.animation.AnimatedContentScope
                val entry = argument as v1.l_2
                val composer = composerArg as androidx.compose.runtime.Composer
                renderContent(scope, entry, composer)
                return Unit
            }
            2 -> {
                val scope = receiver as androidx.compose.animation.AnimatedContentScope
                val entry = argument as v1.l_2
                val composer = composerArg as androidx.compose.runtime.Composer
                renderContent(scope, entry, composer)
                return Unit
            }
            3 -> {
                val scope = receiver as androidx.compose.animation.AnimatedContentScope
                val entry = argument as v1.l_2
                val composer = composerArg as androidx.compose.runtime.Composer
                renderContent(scope, entry, composer)
                return Unit
            }
            4 -> {
                val scope = receiver as androidx.compose.animation.AnimatedContentScope
                val entry = argument as v1.l_2
                val composer = composerArg as androidx.compose.runtime.Composer
                renderContent(scope, entry, composer)
                return Unit
            }
            else -> {
                // Pager page: renders the item at the given page index
                val page = (argument as Number).toInt()
                // Accepting any Number lets a boxed Int or Long page index through. For example,
                // page 2 selects element 2 of secondArg, and an index past the end of the list
                // throws IndexOutOfBoundsException.
                val composer = composerArg as androidx.compose.runtime.Composer
                // firstArg is invoked as a three-argument composable taking the list item, the
                // composer and the flag value 8.
                firstArg.asComposable<Function3<Any?, Any?, Any?, Any?>>()((secondArg as List<*>)[page], composer, 8)
                return Unit
            }
        }
    }

    /**
     * Called only from q0, for caseIndex 0 to 4, so the else branch here serves caseIndex 4 alone.
     */
    fun renderContent(scope: androidx.compose.animation.AnimatedContentScope, entry: v1.l_2, composer: androidx.compose.runtime.Composer) {
        when (caseIndex) {
            0 -> {
                // Look for the most recent matching entry, searching from the end of the list
                val entries = (secondArg as State<Any?>).value as List<*>
                var result: v1.l_2? = null
                // Starting the iterator at entries.size and stepping with previous means the last
                // equal element wins. For a list [a, b, a2] where a2 equals entry, index 2 is
                // checked first and the loop stops there.
                val iterator = entries.listIterator(entries.size)
                while (iterator.hasPrevious()) {
                    val item = iterator.previous()
                    if (entry == item) {
                        result = item as v1.l_2
                        break
                    }
                }
                // An empty list, or one with no element equal to entry, leaves this case drawing
                // nothing.
                if (result != null) {
                    // The matched list element, not the entry argument, is passed to X_2.s. It
                    // goes along with firstArg as the SaveableStateHolder and the ScreenLambda
                    // wrapped under a fixed group key.
                    X_2.s(result, firstArg as androidx.compose.runtime.saveable.SaveableStateHolder, n0_2.t(composer, -1425390790, ScreenLambda(result, 9, scope)), composer, 456)
                }
            }
            1 -> {
                val composerImpl = composer as H.B_2
                // Both composition locals are read from the current composition, so the UriHandler
                // and Context come from wherever this destination is hosted.
                val platformLocal = composerImpl.l(i0_2.o) as UriHandler
                val localContext = composerImpl.l(P_2.b) as Context
                val navController = secondArg as v1.C_2
                (@androidx.compose.runtime.Composable {
                    app.ui.dialog2.settingsScreen(
                    D7.b_2(platformLocal, 3),
                    D7.b_2(platformLocal, 4),
                    q_2(localContext, 2),
                    r_2(navController, 9),
                    r_2(navController, 10),
                    r_2(navController, 11),
                    r_2(navController, 12),
                    firstArg as app.model.Account?
                    )
                } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
            2 -> {
                // firstArg is cast to MainViewModel and secondArg to v1.C_2, then passed into a
                // NavigationLambda with tag 2 under its own group key.
                E0.i_2.D(n0_2.t(composer, -1690820489, NavigationLambda(firstArg as MainViewModel, secondArg as v1.C_2, 2)), composer, 6)
            }
            3 -> {
                val localContext = (composer as H.B_2).l(P_2.b) as Context
                val action = firstArg as Function0<*>
                // The argument roles here are the reverse of case 2: firstArg is the action and
                // secondArg the view model, which is handed with the local Context to
                // LinkHandlerLambda.
                M4.b_2.w(action, LinkHandlerLambda(secondArg as MainViewModel, localContext, 3), composer, 0)
            }
            else -> {
                // Both entry arguments are optional. A missing WEB_VIEW_URL falls back to the
                // fixed default address and a missing WEB_VIEW_SHOW_TITLE to false, so an entry
                // with neither shows the default page without a title.
                val urlFromArgs = E0.i_2.l0(entry, "WEB_VIEW_URL") as String?
                val url = urlFromArgs ?: "https://webview.example/apps/webview/"
                val titleFromArgs = E0.i_2.l0(entry, "WEB_VIEW_SHOW_TITLE") as Boolean?
                val showTitle = titleFromArgs ?: false
                val composerImpl = composer as H.B_2
                // Remember pattern: the group reads the next slot with J. Only while that slot
                // still holds the H.l_2.C sentinel does it create a mutable state holding an empty
                // string and store it with t0, so every recomposition gets the same state object
                // back; t(false) closes the group.
                composerImpl.g0(-1705407234)
                var rememberedTitle = composerImpl.J()
                val empty = H.l_2.C
                if (rememberedTitle === empty) {
                    rememberedTitle = Y3.e_2.d0("", w1_2.a)
                    composerImpl.t0(rememberedTitle)
                }
                val title = rememberedTitle as MutableState<Any?>
                composerImpl.t(false)
                val context = composerImpl.l(P_2.b) as Context
                H.Y_2.d(Unit, WebViewLauncher(showTitle, context, null), composerImpl)
                val modifierCompanion = S.m_2.c
                val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion)
                val navController = firstArg as v1.C_2
                val callback = secondArg as Function0<*>

                // Outer column
                composerImpl.g0(-483455358)
                val horizontalAlignment = S.a_2.O
                val measurePolicy = u.v_2.a(horizontalAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val intValue = composerImpl.N
                val currentCompositionLocalMap = composerImpl.o()
                val nodeConstructor = m0.l_2.b
                val modifierMaterializerOf = androidx.compose.ui.layout.a_2.l(modifier)
                // hasApplier is computed once and reused by every nested node in this branch. When
                // it is false, each node calls E6.o_2.I() and then throws NullPointerException.
                val hasApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.v0()
                }
                val setMeasurePolicy = m0.l_2.f
                H_2.g0(composerImpl, measurePolicy, setMeasurePolicy)
                val setCompositionLocalMap = m0.l_2.e
                H_2.g0(composerImpl, currentCompositionLocalMap, setCompositionLocalMap)
                val setCompositeKeyHash = m0.l_2.i
                if (composerImpl.M || composerImpl.J() != intValue) {
                    c.b_2.v(intValue, composerImpl, intValue, setCompositeKeyHash)
                }
                // Materializing the modifier comes after the policy, locals and key hash are set.
                // The group 2058660585 opened next holds this node's children.
                modifierMaterializerOf.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                val columnScope = u.x_2.a
                val headerModifier = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion), X.q_2.c,
                    X.H_2.a
                )
                // ZIndexElement is appended after the modifier built from d_2.d, X.q_2.c and
                // X.H_2.a. That gives the header row its own z-index entry, separate from the
                // content column.
                val headerZIndexModifier = headerModifier.then(ZIndexElement())

                // Header row
                composerImpl.g0(693286680)
                val rowArrangement = u.g_2.a
                val rowMeasurePolicy = d0_2.a(rowArrangement, S.a_2.L, composerImpl)
                composerImpl.g0(-1323940314)
                val intValue2 = composerImpl.N
                val currentCompositionLocalMap2 = composerImpl.o()
                val modifierMaterializerOf2 = androidx.compose.ui.layout.a_2.l(headerZIndexModifier)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.v0()
                }
                H_2.g0(composerImpl, rowMeasurePolicy, setMeasurePolicy)
                H_2.g0(composerImpl, currentCompositionLocalMap2, setCompositionLocalMap)
                if (composerImpl.M || composerImpl.J() != intValue2) {
                    c.b_2.v(intValue2, composerImpl, intValue2, setCompositeKeyHash)
                }
                modifierMaterializerOf2.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                val clickIndication = androidx.compose.ui.platform.r_2.U
                // The two branches open groups with different keys, so their slot contents stay
                // apart when showTitle changes between compositions. With a title, the row holds
                // an image whose click runs NavContentLambda(navController, 4), a layout element
                // built with 8 and the remembered title text. Without one, an element of weight 1
                // comes before an image whose click runs callback.
                if (showTitle) {
                    composerImpl.g0(1575031993)
                    val titleRowModifier = androidx.compose.foundation.layout.a_2.s(
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion),
                        16f, 12f
                    )
                    val verticalAlignment = S.a_2.M
                    composerImpl.g0(693286680)
                    val titleRowMeasurePolicy = d0_2.a(rowArrangement, verticalAlignment, composerImpl)
                    composerImpl.g0(-1323940314)
                    val intValue3 = composerImpl.N
                    val currentCompositionLocalMap3 = composerImpl.o()
                    val modifierMaterializerOf3 = androidx.compose.ui.layout.a_2.l(titleRowModifier)
                    if (!hasApplier) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeConstructor)
                    } else {
                        composerImpl.v0()
                    }
                    H_2.g0(composerImpl, titleRowMeasurePolicy, setMeasurePolicy)
                    H_2.g0(composerImpl, currentCompositionLocalMap3, setCompositionLocalMap)
                    if (composerImpl.M || composerImpl.J() != intValue3) {
                        c.b_2.v(intValue3, composerImpl, intValue3, setCompositeKeyHash)
                    }
                    modifierMaterializerOf3.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.g0(2058660585)
                    androidx.compose.foundation.a_2.c(
                        H_2.o0(2131230981, composerImpl), n0_2.T(2131820575, composerImpl),
                        E0.i_2.W(androidx.compose.foundation.layout.d_2.k(modifierCompanion, 32), clickIndication, NavContentLambda(navController, 4)), null,
                        0.0f, null, composerImpl, 0, 120
                    )
                    androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.n(modifierCompanion, 8), composerImpl)
                    Y3_2.b(
                        title.value as String, null, X.q_2.d, 0L, null, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, null, composerImpl, 384, 3120, 120826
                    )
                    // Closes the inner title row and its groups, keeping the header row's children
                    // balanced before the branch group ends.
                    c.b_2.x(composerImpl, false, true, false, false)
                    composerImpl.t(false)
                } else {
                    composerImpl.g0(1575033138)
                    if (!(1.0f > 0.0)) {
                        val message = c.b_2.n("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val weightElement = LayoutWeightElement(1.0f, true)
                    modifierCompanion.then(weightElement)
                    // u.q_2.a emits an element carrying weightElement, so within the header row it
                    // takes the space left over before the trailing image.
                    u.q_2.a(weightElement, composerImpl, 0)
                    androidx.compose.foundation.a_2.c(
                        H_2.o0(2131231213, composerImpl), null,
                        androidx.compose.foundation.layout.d_2.k(
                            E0.i_2.W(
                                androidx.compose.foundation.layout.a_2.r(modifierCompanion, 16),
                                clickIndication, app.compose2.ClickableModifierFactory(callback as () -> Unit, 15)
                            ), 32
                        ), null, 0.0f, null, composerImpl, 48, 120
                    )
                    composerImpl.t(false)
                }
                // Closes the header row opened under key 693286680. The outer column stays open
                // until the final closing call of this branch.
                c.b_2.x(composerImpl, false, true, false, false)

                // Content column filling the remaining height
                val contentModifier = u.w_2.a(columnScope, androidx.compose.foundation.layout.d_2.d(modifierCompanion), 1.0f)
                composerImpl.g0(-483455358)
                val contentMeasurePolicy = u.v_2.a(horizontalAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val intValue4 = composerImpl.N
                val currentCompositionLocalMap4 = composerImpl.o()
                val modifierMaterializerOf4 = androidx.compose.ui.layout.a_2.l(contentModifier)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.v0()
                }
                H_2.g0(composerImpl, contentMeasurePolicy, setMeasurePolicy)
                H_2.g0(composerImpl, currentCompositionLocalMap4, setCompositionLocalMap)
                if (composerImpl.M || composerImpl.J() != intValue4) {
                    c.b_2.v(intValue4, composerImpl, intValue4, setCompositeKeyHash)
                }
                modifierMaterializerOf4.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // navigateAction, navControllerAction and titleSetter are the three callbacks
                // handed, together with url, to E0.i_2.P inside the weighted content column.
                val navigateAction = r_2(navController, 29)
                val navControllerAction = NavigationAction(navController, 0)
                composerImpl.g0(1575034351)
                // Remembered the same way as title, so the same s0_2 wrapper around the title
                // state is passed on every recomposition instead of a new one each time.
                var rememberedTitleSetter = composerImpl.J()
                if (rememberedTitleSetter === empty) {
                    rememberedTitleSetter = s0_2(title, 3)
                    composerImpl.t0(rememberedTitleSetter)
                }
                val titleSetter = rememberedTitleSetter as Function1<*, *>
                composerImpl.t(false)
                E0.i_2.P(url, navigateAction, navControllerAction, titleSetter, composerImpl, 3072)
                // The first call closes the content column and the second closes the outer column,
                // mirroring the order in which they were opened.
                c.b_2.x(composerImpl, false, true, false, false)
                c.b_2.x(composerImpl, false, true, false, false)
            }
        }
    }
}
