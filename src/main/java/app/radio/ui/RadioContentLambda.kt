/*
 * Builds one two-argument function object whose behaviour is picked by caseIndex, so a single
 * class serves several callers with different captured values. Cases 0 and 1 compute a swipe
 * target offset or launch a coroutine, and every other case draws Compose UI through
 * renderContent. The three captured fields, payload, model and callback, are untyped and take a
 * different meaning in each case, so the caller must pass the kinds that case casts to. Case 6
 * gets a MessagesViewModel and hands a new instance of this class with caseIndex 5 to
 * scheduleScreen, so the message list is drawn inside that screen.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.radio.ui

import F0.*
import E.*
import u.*
import H.*
import E.Y3_2
import E.a4_2
import E.b4_2
import E.f0_2
import E.q3_2
import E.t1_2
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.f
import app.ui.dialog2.addUserIdToBundle
import app.ui.dialog2.scheduleScreen
import app.ui.common.HorizontalSpace
import authors.LazyListBuilderLambda
import app.lists.ListStateLambda
import app.messages.MessagesRefresh
import app.model.Account
import app.model.Banner
import app.model.Message
import app.model.Podcast
import app.model.Program
import app.compose2.ClickableModifierFactory
import app.account.NavigationAction
import app.account.podcastsProgramLambda
import kotlinx.coroutines.launch
import app.podcasts.PodcastState
import app.profile.ProfileScreens
import app.screens.ScreenComposables
import app.screens.primaryLabel
import app.screens.secondaryLabel
import uistate.UiState
import app.ui.pager.ComposedModifierLambda
import app.ui.theme.AppColors
import com.google.firebase.analytics.FirebaseAnalytics
import pl.mirilix.messages.MessagesViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * payload, model and callback are read only through casts inside invoke and renderContent, so a
 * wrong kind for the chosen caseIndex fails with ClassCastException when invoked, not when built.
 * The superclass is given 2, which matches the two parameters of invoke.
 */
class RadioContentLambda(
    @JvmField val payload: Any?,
    @JvmField val model: Any?,
    @JvmField val callback: Any?,
    @JvmField val caseIndex: Int
) : E6.p_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The arguments are reordered: function becomes model and viewModel becomes callback, which is
     * the layout case 7 reads back (model as Function2, callback as MainViewModel).
     */
    constructor(banner: Banner, viewModel: MainViewModel, function: Function2<*, *, *>) : this(banner, function, viewModel, 7)

    /**
     * Cases 0 and 1 return a value (a Float and Unit), while every other index, including ones
     * above 7, falls through to renderContent with p1 as the composer and p2 as the integer flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // Example: from = 0, to = 300 and thresholdPx = 56 give 1 * 56 + 0 = 56. Reversed, from =
        // 300 and to = 0 give -1 * 56 + 300 = 244. Equal offsets give signum 0 and return from
        // unchanged.
        0 -> {
            // Offset where the swipe switches from one anchor state to the next
            val from = (p1 as Number).toFloat()
            val to = (p2 as Number).toFloat()
            val anchors = payload as Map<*, *>
            // Each offset is looked up against the same anchors map, and the two results are
            // passed in from, to order to the threshold function held in model.
            val fromState = r6.T_2.e(from, anchors)
            val toState = r6.T_2.e(to, anchors)
            // The function in model must return a t1_2, whose field a is turned into pixels
            // through the F0.b_2 held in callback before the sign step.
            val threshold = (model as Function2<Any?, Any?, Any?>).invoke(fromState, toState) as t1_2<Any?>
            val density = callback as F0.b_2
            val thresholdPx = density.B(threshold.a)
            // The sign of to - from makes the threshold step forward when moving up and backward
            // when moving down, always measured from the from offset.
            Math.signum(to - from) * thresholdPx + from
        }

        // The coroutine is launched on the scope held in payload and not awaited, so invoke
        // returns Unit at once while podcastsProgramLambda runs later.
        1 -> {
            val program = p1 as Program
            val podcast = p2 as Podcast
            // p1 must be a Program and p2 a Podcast. payload, model and callback must be kotlinx.coroutines.CoroutineScope,
            // f0_2 and v1.C_2, or the casts here throw.
            (payload as kotlinx.coroutines.CoroutineScope).launch { podcastsProgramLambda(model as f0_2, callback as v1.C_2, program, podcast) }
            Unit
        }

        // Every case listed here and every unknown index make the same call; renderContent picks
        // what to draw by reading caseIndex again.
        2, 3, 4, 5, 6, 7 -> renderContent(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
        else -> renderContent(p1 as androidx.compose.runtime.Composer, (p2 as Number).toInt())
    }

    /**
     * Each branch opens with the same guard: when flags and 0xb equals 2 and G() returns true on
     * the composer, a0() is called and nothing else is drawn. For example flags 2 or 6 pass the
     * mask (6 and 11 = 2), while 3 gives 3 and always draws.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, flags: Int) {
        val radioContentLogoWhite = S.a_2.O
        // changedFlags stays 0 and is passed to every view.J call below.
        val changedFlags = 0
        val compositionLocalX = androidx.compose.ui.platform.r_2.U
        val materialTheme = S.m_2.c

        // Case 5 is also built from case 6 with the UiState, Context and item callback, so
        // changing the field layout of case 5 means changing the constructor call in case 6 too.
        when (caseIndex) {
            2 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                // callback is wrapped in NavigationAction with selector 8 before accountSection
                // gets it, and 72 is passed as the flags value.
                ScreenComposables.accountSection(payload as MainViewModel, model as Account, NavigationAction(callback as v1.C_2, 8), composer, 72)
            }
            3 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                // payload must be a list of numbers, and each number is passed to B.n0_2.T to get
                // the label text.
                val items = payload as List<*>
                val scope = model as kotlinx.coroutines.CoroutineScope
                val pagerState = callback as androidx.compose.foundation.pager.PagerState
                // position counts from 0 and is increased only after the item is drawn, so the
                // first label gets 0. That value goes into ComposedModifierLambda together with
                // the scope and the PagerState.
                var position = 0
                for (item in items) {
                    val next = position + 1
                    if (position < 0) {
                        r6.y_2.i()
                        throw NullPointerException()
                    }

                    val label = B.n0_2.T((item as Number).toInt(), composer)
                    val textColor = X.q_2.c
                    // The modifier chain is built on the base modifier with 10f given to a_2.r,
                    // then wrapped with a ComposedModifierLambda holding this item's position.
                    val textModifierComposables = E0.i_2.W(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.r(materialTheme, 10f)), compositionLocalX, ComposedModifierLambda(scope, pagerState, position, 0))
                    val fontSize = n4.a_2.A0(14)
                    H.C_2.a
                    val typographyLocal = b4_2.b
                    val typography = ((composer as H.B_2).l(typographyLocal) as a4_2).a
                    Y3_2.b(label, textModifierComposables, textColor, fontSize, null, null, null, 0L, null, E0.m_2(3), 0L, 0, false, 0, 0, null, typography, composer, 3456, 0, 65008)
                    // Adding one on each pass keeps position equal to the index of the next item,
                    // so the labels and their indexes stay paired.
                    position = next
                }
                H.C_2.a
            }
            4 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                val modifier = androidx.compose.foundation.layout.d_2.d(materialTheme)
                // Only pair.second is read, and it must be a Podcast whose title fills the
                // formatted title text.
                val pair = payload as Pair<*, *>
                val primaryAction = model as Function0<Unit>
                val secondaryAction = callback as Function0<Unit>
                val composerImpl = composer as H.B_2
                composerImpl.g0(-483455358)
                u.g_2.a
                // This branch nests three layouts, two column policies and then a row policy, and
                // each one goes through the same node setup before its children are added.
                val columnPolicy = u.v_2.a(radioContentLogoWhite, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val view = androidx.compose.ui.layout.a_2.l(modifier)
                // hasApplier is computed once and checked before each of the three nested node
                // setups, and drawing stops with an exception when composerImpl.a is not an
                // Applier.
                val hasApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                // The branch taken depends on M: n gets the node factory when M is true, and v0 is
                // called otherwise.
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                val setMeasurePolicy = m0.l_2.f
                P1.H_2.g0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocalMap = m0.l_2.e
                P1.H_2.g0(composerImpl, localMap, setLocalMap)
                val setCompoundKey = m0.l_2.i
                // The compound key is written through setCompoundKey only when M is true or the
                // value read by J() differs from it, so an unchanged key does not trigger the
                // write.
                if (composerImpl.M || composerImpl.J() != compoundKey) {
                    c.b_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }

                // The children of this layout come from view, which is derived from modifier. It
                // is invoked with the composer wrapped by c.b_2.m and with changedFlags.
                view.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                val modifier3 = androidx.compose.foundation.layout.d_2.d(materialTheme)
                composerImpl.g0(-483455358)
                val columnPolicy2 = u.v_2.a(radioContentLogoWhite, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey2 = composerImpl.N
                val localMap2 = composerImpl.o()
                val view2 = androidx.compose.ui.layout.a_2.l(modifier3)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                P1.H_2.g0(composerImpl, columnPolicy2, setMeasurePolicy)
                P1.H_2.g0(composerImpl, localMap2, setLocalMap)
                if (composerImpl.M || composerImpl.J() != compoundKey2) {
                    c.b_2.v(compoundKey2, composerImpl, compoundKey2, setCompoundKey)
                }

                view2.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                val modifier5 = androidx.compose.foundation.layout.a_2.s(materialTheme, 24f, 18f)
                val hVal = (pair.second as Podcast).title
                // A null podcast title is replaced by an empty string before formatting, so the
                // formatted text never holds a null argument.
                val titleText = B.n0_2.U(2131820953, arrayOf<Any>(hVal ?: ""), composerImpl)
                val titleColor = androidx.compose.ui.graphics.a_2.d(4291478736L)
                val titleSize = n4.a_2.A0(12)
                val typographyLocal = b4_2.b
                Y3_2.b(titleText, modifier5, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(typographyLocal) as a4_2).a, composerImpl, 3504, 0, 65520)
                val radioContentLogoWhite2 = S.a_2.Q
                // The aligned modifier is given padding values through a_2.v, and the row of two
                // actions is placed in it.
                val modifier6 = with(u.x_2.a) { materialTheme.align(radioContentLogoWhite2) }
                val modifier7 = androidx.compose.foundation.layout.a_2.v(modifier6, 0.0f, 51f, 56f, 34f, 1)
                composerImpl.g0(693286680)
                val rowPolicy = u.d0_2.a(u.g_2.a, S.a_2.L, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey3 = composerImpl.N
                val localMap3 = composerImpl.o()
                val view3 = androidx.compose.ui.layout.a_2.l(modifier7)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                P1.H_2.g0(composerImpl, rowPolicy, setMeasurePolicy)
                P1.H_2.g0(composerImpl, localMap3, setLocalMap)
                if (composerImpl.M || composerImpl.J() != compoundKey3) {
                    c.b_2.v(compoundKey3, composerImpl, compoundKey3, setCompoundKey)
                }

                view3.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                // The first text is clickable and bound to primaryAction through
                // ClickableModifierFactory with selector 28. The second is bound to
                // secondaryAction with 29.
                val modifier9 = E0.i_2.W(materialTheme, compositionLocalX, ClickableModifierFactory(primaryAction, 28))
                Y3_2.b(B.n0_2.T(2131820621, composerImpl), modifier9, androidx.compose.ui.graphics.a_2.d(4294730511L), n4.a_2.A0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(typographyLocal) as a4_2).a, composerImpl, 3456, 0, 65520)
                (@androidx.compose.runtime.Composable { HorizontalSpace(32) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 6)
                // HorizontalSpace(32) sits between the two clickable texts, so they do not touch.
                val modifier10 = E0.i_2.W(materialTheme, compositionLocalX, ClickableModifierFactory(secondaryAction, 29))
                val secondText = B.n0_2.T(2131820622, composerImpl)
                val secondColor = androidx.compose.ui.graphics.a_2.d(4294730511L)
                val secondSize = n4.a_2.A0(12)
                H.C_2.a
                Y3_2.b(secondText, modifier10, secondColor, secondSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(typographyLocal) as a4_2).a, composerImpl, 3456, 0, 65520)
                // The three identical x calls match the row and the two columns opened above,
                // innermost first; removing one leaves a layout unclosed.
                c.b_2.x(composerImpl, false, true, false, false)
                c.b_2.x(composerImpl, false, true, false, false)
                c.b_2.x(composerImpl, false, true, false, false)
            }

            5 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                // The list is read from the "data" key of the UiState map. When the map or that
                // key is missing, r6.I_2.C is used instead, so the code below still has a list.
                val data: List<*> = ((payload as UiState).data as Map<*, *>?)?.get("data") as List<*>? ?: r6.I_2.C
                val modifier11 = androidx.compose.foundation.a_2.e(materialTheme, AppColors.background, X.H_2.a)
                val context = model as Context
                val function = callback as Function1<Any?, Any?>
                val composerImpl = composer as H.B_2
                composerImpl.g0(-483455358)
                u.g_2.a
                val columnPolicy = u.v_2.a(radioContentLogoWhite, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val view4 = androidx.compose.ui.layout.a_2.l(modifier11)
                if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                P1.H_2.g0(composerImpl, columnPolicy, m0.l_2.f)
                P1.H_2.g0(composerImpl, localMap, m0.l_2.e)
                val setCompoundKey = m0.l_2.i
                if (composerImpl.M || composerImpl.J() != compoundKey) {
                    c.b_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }

                view4.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                // The list state from X1.f_2.q0 is shared by the visible-index lookup and the lazy
                // list call, so the reported message follows what the list shows.
                val state = X1.f_2.q0(0, composerImpl, 3)
                composerImpl.g0(-1706753194)
                // The first pass, when J() returns H.l_2.C, builds the State from ListStateLambda
                // and stores it with t0. Later passes read the stored value back.
                var remembered: Any? = composerImpl.J()
                if (remembered == H.l_2.C) {
                    remembered = Y3.e_2.M(ListStateLambda(state, 1))
                    composerImpl.t0(remembered)
                }

                val visibleIndexState = remembered as androidx.compose.runtime.State<Any?>
                // A one-element array is stored the same way, so the last reported message id is
                // kept between calls and is not reset on each pass.
                var reportedSlot: Any? = composerImpl.J()
                if (reportedSlot == H.l_2.C) {
                    reportedSlot = arrayOfNulls<Any>(1)
                    composerImpl.t0(reportedSlot)
                }

                val lastReported = reportedSlot as Array<Any?>
                composerImpl.t(false)
                // The visible index is read on each pass and bounds-checked before use, so an
                // empty list or an index past the end reports nothing.
                val visibleIndex = (visibleIndexState.value as Number).toInt()
                // Report the message currently shown in the list
                if (visibleIndex >= 0 && visibleIndex < data.size) {
                    val message = data[visibleIndex] as Message
                    // An event is sent only when the id differs from the stored one. Showing the
                    // same message on later passes therefore logs it once, and coming back to it
                    // after another message logs it again.
                    if (lastReported[0] != message.id) {
                    lastReported[0] = message.id
                    val analytics: FirebaseAnalytics = S4.a_2.a()
                    // The bundle holds content_type "message" and the message id as item_id, and
                    // addUserIdToBundle adds data from context before the "view_content" event is
                    // logged.
                    val bundle: Bundle = n4.a_2.S(Pair("content_type", "message"), Pair("item_id", message.id))
                    bundle.addUserIdToBundle(context)
                    analytics.a(bundle, "view_content")
                    }
                }

                // The lazy list uses the same state and builds its rows from data and the item
                // callback through LazyListBuilderLambda with selector 4.
                P1.H_2.f(androidx.compose.foundation.layout.d_2.c(materialTheme), state, null, false, null, null, null, false, LazyListBuilderLambda(data, function, 4), composerImpl, 6, 252)
                c.b_2.x(composerImpl, false, true, false, false)
            }
            6 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                val composerImpl = composer as H.B_2
                composerImpl.g0(1890788296)
                // Without an owner the method throws IllegalStateException and draws nothing, so
                // this case needs an enclosing owner.
                val owner = n1.b_2.a(composerImpl)
                if (owner != null) {
                    val factory = J4.b_2.p0(owner, composerImpl)
                    composerImpl.g0(1729797275)
                    // Extras come from the owner itself when it is an androidx.lifecycle.k_2, and
                    // m1.a_2.b is used for any other owner.
                    val extras = if (owner is androidx.lifecycle.k_2) {
                        owner.f()
                    } else {
                        m1.a_2.b
                    }

                    // The view model is looked up by the MessagesViewModel class with the owner,
                    // the factory and the extras, so repeated passes under the same owner ask for
                    // the same entry.
                    val viewModel = J4.b_2.M1(MessagesViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.t(false)
                    composerImpl.t(false)
                    val messagesViewModel = viewModel as MessagesViewModel
                    val uiState = messagesViewModel.state.value as UiState
                    val function = payload as Function0<Unit>
                    // onRefreshFinished is overwritten with payload on every pass, so the latest
                    // function passed in is the one the view model holds.
                    messagesViewModel.onRefreshFinished = function
                    // scheduleScreen gets the current UiState, two MessagesRefresh objects over
                    // the same view model with selectors 0 and 1, and a content block that is this
                    // class with caseIndex 5 over uiState, the Context from model and the
                    // callback.
                    scheduleScreen(null, uiState, MessagesRefresh(messagesViewModel, 0), MessagesRefresh(messagesViewModel, 1), B.n0_2.t(composerImpl, 1941710120, RadioContentLambda(uiState, model as Context, callback as Function1<*, *>, 5)), composerImpl, 24640, 1)
                } else {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                }
            }

            7 -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                // The Banner comes from payload, and its podcasts list falls back to r6.I_2.C when
                // null, so a banner without podcasts draws no items.
                val banner = payload as Banner
                val podcasts = banner.podcasts ?: r6.I_2.C
                val viewModel = callback as MainViewModel
                val function = model as Function2<*, *, *>
                var position = 0
                for (item2 in podcasts) {
                    val next = position + 1
                    if (position < 0) {
                        r6.y_2.i()
                        throw NullPointerException()
                    }

                    val podcast = item2 as Podcast
                    val composerImpl = composer as H.B_2
                    composerImpl.g0(-703538639)
                    // Each item also gets the whole podcasts list and the banner, plus the
                    // Function2 from model, and 33352 and 480 are passed as flags.
                    ProfileScreens.podcastItem(viewModel, podcast, podcasts, function, banner, null, null, null, false, composerImpl, 33352, 480)
                    composerImpl.g0(-703538381)
                    // Divider between items, not after the last one
                    if (position < r6.y_2.e(podcasts)) {
                        q3_2.a.a(null, 0.0f, 0L, composerImpl, 0, 7)
                    }

                    // The two t(false) calls match the two g0 calls made earlier in the same pass,
                    // and they run whether or not the divider was drawn.
                    composerImpl.t(false)
                    composerImpl.t(false)
                    position = next
                }
                H.C_2.a
            }
            else -> {
                if ((flags and 0xb) == 2) {
                    val composerImpl = composer as H.B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                H.C_2.a
                val modifier13 = androidx.compose.foundation.layout.d_2.c(materialTheme)
                val epsilonS = S.a_2.G
                // This default branch reads payload as a Podcast, model as a PodcastState and
                // callback as a MainViewModel, and is reached by any caseIndex outside 2 to 7.
                val podcast = payload as Podcast
                val state3 = model as PodcastState
                val viewModel = callback as MainViewModel
                val composerImpl = composer as H.B_2
                composerImpl.g0(733328855)
                val boxPolicy = u.q_2.c(epsilonS, false, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey = composerImpl.N
                val localMap = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val view = androidx.compose.ui.layout.a_2.l(modifier13)
                // As in case 4, one Applier check result guards all three nested boxes.
                val hasApplier = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                val setMeasurePolicy = m0.l_2.f
                P1.H_2.g0(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = m0.l_2.e
                P1.H_2.g0(composerImpl, localMap, setLocalMap)
                val setCompoundKey = m0.l_2.i
                if (composerImpl.M || composerImpl.J() != compoundKey) {
                    c.b_2.v(compoundKey, composerImpl, compoundKey, setCompoundKey)
                }

                view.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                val boxLayout = androidx.compose.foundation.layout.b_2.a
                // The podcast image and the J4.b_2.A call are added to the outer box before the
                // two inner boxes, so they come first among its children.
                E0.i_2.N(null, podcast.image, false, false, composerImpl, 0, 13)
                J4.b_2.A(false, false, composerImpl, 0, 3)
                val modifier14 = androidx.compose.foundation.layout.a_2.t(androidx.compose.foundation.layout.d_2.c(materialTheme), 0.0f, 0.0f, 3)
                val epsilon2 = S.a_2.J
                composerImpl.g0(733328855)
                val boxPolicy2 = u.q_2.c(epsilon2, false, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey2 = composerImpl.N
                val localMap2 = composerImpl.o()
                val view2 = androidx.compose.ui.layout.a_2.l(modifier14)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                P1.H_2.g0(composerImpl, boxPolicy2, setMeasurePolicy)
                P1.H_2.g0(composerImpl, localMap2, setLocalMap)
                if (composerImpl.M || composerImpl.J() != compoundKey2) {
                    c.b_2.v(compoundKey2, composerImpl, compoundKey2, setCompoundKey)
                }

                view2.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                // The cover goes in the first inner box, which is closed right after by the x call
                // that follows.
                ScreenComposables.podcastCover(materialTheme, viewModel, podcast, 0L, false, composerImpl, 582, 24)
                c.b_2.x(composerImpl, false, true, false, false)
                val modifier15 = androidx.compose.foundation.layout.d_2.c(materialTheme)
                val padding = 8f
                // The second inner box gets 8f padding on both axes and holds the program info.
                // podcast.program may be null and is passed as is.
                val modifier16 = androidx.compose.foundation.layout.a_2.s(modifier15, padding, padding)
                val epsilon3 = S.a_2.I
                composerImpl.g0(733328855)
                val boxPolicy3 = u.q_2.c(epsilon3, false, composerImpl)
                composerImpl.g0(-1323940314)
                val compoundKey3 = composerImpl.N
                val localMap3 = composerImpl.o()
                val view3 = androidx.compose.ui.layout.a_2.l(modifier16)
                if (!hasApplier) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(nodeFactory)
                } else {
                    composerImpl.v0()
                }

                P1.H_2.g0(composerImpl, boxPolicy3, setMeasurePolicy)
                P1.H_2.g0(composerImpl, localMap3, setLocalMap)
                if (composerImpl.M || composerImpl.J() != compoundKey3) {
                    c.b_2.v(compoundKey3, composerImpl, compoundKey3, setCompoundKey)
                }

                view3.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, changedFlags)
                composerImpl.g0(2058660585)
                val program: Program? = podcast.program
                val color = X.q_2.d
                // X.q_2.d is wrapped in X.q_2 and passed as the color argument, and 908103728, 0
                // and 31909 are passed as flags.
                ScreenComposables.programInfo(null, 28, 0, viewModel, podcast, null, program, null, X.q_2(color), false, false, 0, 0, 0, null, composerImpl, 908103728, 0, 31909)
                c.b_2.x(composerImpl, false, true, false, false)
                val podcastFilterChangedB = state3.selectedFilter
                // The labels are added to the outer box after the second inner box closes, and
                // they use the filter currently selected in the PodcastState.
                ScreenComposables.podcastLabels(boxLayout, podcast.primaryLabel, null, podcast.secondaryLabel, true, podcastFilterChangedB, composerImpl, 24966, 0)
                // This last x call closes the outer box opened at the start of the branch.
                c.b_2.x(composerImpl, false, true, false, false)
            }
        }
    }
}
