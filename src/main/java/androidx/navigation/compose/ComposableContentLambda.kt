/*
 * Renders one of four Compose screens from a single function object, chosen by the mode value
 * fixed at construction. Mode 0 shows a back-stack entry with its saved state. Mode 1 shows a
 * UiState as content with a refresh indicator, an error screen or a spinner. Mode 2 shows the root
 * navigation host with account, media and stage-build extras, and any other mode shows a
 * searchable, paged program list. invoke unpacks a Composer and an Int and hands them to
 * renderContent, which builds each Box or Column node with the same fixed sequence of composer
 * calls. The five Any? fields are untyped slots that each mode casts to its own types, so the
 * caller must fill them to match the mode, or the matching cast fails.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package androidx.navigation.compose

import androidx.compose.runtime.asComposable

import u.*
import H.*
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import androidx.compose.ui.platform.P_2
import B.n0_2
import E.P1_2
import E.Y3_2
import H.B_2
import H.Y_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalMap
import P1.H_2
import common.CommonScreens
import androidx.compose.ui.layout.MeasurePolicy
import app.account.AccountLogOutAction
import app.account.AccountRefreshAction
import app.account.InvokeCoroutine
import app.account.RootNavGraph
import mainscreen.MainNavigationEffect
import mainscreen.MainViewModelEffect
import app.account.NavRouteFactory
import app.model.Account
import app.model.Page
import o3.X_2
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.content.programs.ProgramsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import programactions.LoadMoreAction
import programlist.ProgramListContent
import app.screens.ScreenLambda
import app.ui.dialog2.filterBySearch
import app.ui.dialog2.showSearchBar
import androidx.compose.runtime.Composable
import model.SearchableItem
import app.ui.dialog2.OnEventEffect
import uistate.UiState
import androidx.compose.foundation.lazy.LazyListState

/**
 * Slot use by mode: 0 takes an entry, a SaveableStateHolder, a SnapshotStateList, a
 * DialogNavigator and an m_2. 1 takes a UiState, a click function, a Modifier, a retry function
 * and a content function. 2 takes MainViewModel, a navigate function, AccountViewModel and two
 * v1.C_2 controllers. Any other mode takes a UiState, a query MutableState, MainViewModel, a
 * Function1 and ProgramsViewModel.
 */
class ComposableContentLambda(
    @JvmField val dataSource: Any?,
    @JvmField val handler: Any?,
    @JvmField val viewModel: Any?,
    @JvmField val callbackArg: Any?,
    @JvmField val state: Any?,
    @JvmField val mode: Int,
) : E6.p_2<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Entry point matching Function2: p1 must be a Composer and p2 a Number, or the casts throw
     * before anything renders.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        (p1 as androidx.compose.runtime.Composer)
        // Only the Int value of p2 is kept; it feeds the skip check at the top of every mode.
        val changed = (p2 as Number).toInt()
        // The whole result is produced by renderContent; invoke itself returns Unit.
        renderContent(p1, changed)
    }

    /**
     * Chooses the branch only from mode, so values other than 0, 1 and 2 (for example 3 or -1) all
     * take the program list branch.
     */
    fun renderContent(composer: androidx.compose.runtime.Composer, changed: Int) {
        // These four values are read once per call and shared by all branches, so every layout
        // here uses the same alignments and base modifier.
        val defaultAlignment = S.a_2.C
        // Compared by identity with the value composerImpl.J() returns, to tell an empty
        // remembered slot from a stored one.
        val emptyRemembered = H.l_2.C
        val centerAlignment = S.a_2.G
        val baseModifier = S.m_2.c
        // Every branch begins with the same skip check on changed; when it returns early, no field
        // is cast and nothing else is emitted.
        when (mode) {
            // The back-stack entry branch: three calls share one entry and nothing is remembered
            // locally.
            0 -> {
                // Nothing changed since the last composition: skip the group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // Cast only after the skip check, so a skipped pass never touches dataSource.
                val backStackEntry = dataSource as v1.l_2
                // The same backStackEntry goes to both calls and is also captured by the ScreenLambda
                // passed to X_2.s, so all three see one entry.
                Y_2.b(backStackEntry, c.d_2(viewModel as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>, backStackEntry, callbackArg as DialogNavigator, 17), composer)
                // The integer 456 and the group key given to n0_2.t are passed through unchanged;
                // the ScreenLambda built there carries the m_2 from state and the entry.
                X_2.s(
                    backStackEntry,
                    handler as androidx.compose.runtime.saveable.SaveableStateHolder,
                    n0_2.t(composer, -497631156, ScreenLambda(state as m_2, 8, backStackEntry)),
                    composer,
                    456
                )
            }
            // The UiState branch; data is checked before error and error before isLoading, so data
            // wins even when error or isLoading is also set.
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                // UiState is read once here; later checks use this snapshot, not a fresh read.
                val uiState = dataSource as UiState
                // This flag goes into Y3.e_2.i0 and, when data is present, into F.f_2.a as well.
                val enabled = uiState.isLoading
                val composerImpl = composer as B_2
                // Each of the four branches below opens with its own g0 key and all of them end at
                // the single composerImpl.t(false) after the if chain.
                composerImpl.g0(1801687670)
                // The click function comes from handler and is the key for the remembered wrapper
                // below.
                val onClick = handler.asComposable<Function0<Unit>>()
                // The result from composerImpl.f is used only as the rebuild flag for the wrapper.
                val onClickChanged = composerImpl.f(onClick)
                var rememberedClick = composerImpl.J()
                // The wrapper from GuardedFunctionLambda is rebuilt only when onClick changed or nothing was
                // stored yet. Otherwise the stored instance is passed on, so Y3.e_2.i0 receives
                // the same function each pass.
                if (onClickChanged || rememberedClick === emptyRemembered) {
                    rememberedClick = androidx.compose.runtime.GuardedFunctionLambda(onClick, 19)
                    composerImpl.t0(rememberedClick)
                }
                // The cast cannot fail for a freshly built wrapper; for a stored value it relies
                // on the slot holding what t0 wrote.
                val onClickRemembered = rememberedClick as Function0<Unit>
                composerImpl.t(false)
                // The returned object is used twice: its b() value gates the indicator, and it is
                // passed to X1.f_2.g0 and F.f_2.a.
                val backHandler = Y3.e_2.i0(enabled, onClickRemembered, composerImpl)
                val data = uiState.data
                val applier = composerImpl.a
                // Example: data non-null with isLoading true renders the content box, not the
                // spinner, and passes true to F.f_2.a.
                if (data != null) {
                    composerImpl.g0(1801687753)
                    // The layout modifier combines the Modifier from viewModel with backHandler,
                    // so the box and the indicator share that object.
                    val switchResult = X1.f_2.g0(viewModel as androidx.compose.ui.Modifier, backHandler)
                    val content = state as Function2<Any?, Any?, Any?>
                    // Box layout holding the content and the refresh indicator
                    composerImpl.g0(733328855)
                    val measurePolicy: MeasurePolicy = u.q_2.c(defaultAlignment, false, composerImpl)
                    composerImpl.g0(-1323940314)
                    val compositeKeyHash = composerImpl.N
                    val localMap: CompositionLocalMap = composerImpl.o()
                    val nodeFactory = m0.l_2.b
                    // Built from the combined modifier and called once the node exists.
                    val skippableUpdate = androidx.compose.ui.layout.a_2.l(switchResult)
                    // If the applier is not an androidx.compose.runtime.Applier, this layout is not built. E6.o_2.I() runs
                    // and a NullPointerException is thrown.
                    if (applier !is androidx.compose.runtime.Applier<*>) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    // Every layout in this file keeps this order: j0, then n or v0, then measure
                    // policy, locals and key hash, then skippableUpdate, then g0(2058660585) and
                    // the children, closed by c.b_2.x.
                    composerImpl.j0()
                    // When M is true the nodeFactory path runs, and the same flag also forces the
                    // key hash write a few steps later.
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.v0()
                    }
                    H_2.g0(composerImpl, measurePolicy, m0.l_2.f)
                    H_2.g0(composerImpl, localMap, m0.l_2.e)
                    val setCompositeKeyHash = m0.l_2.i
                    // The hash is written when M is set or when the value returned by J() differs
                    // from N.
                    if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                        c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.g0(2058660585)
                    // boxScope is needed only to place the indicator with S.a_2.D inside this box.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The content function from state is called with 0 as its Int argument, after
                    // the box node is set up and before the indicator.
                    content.invoke(composerImpl, 0)
                    composerImpl.g0(1801687848)
                    // Example: b() returning 0.0f draws no indicator; any positive value draws it
                    // over the content.
                    if (backHandler.b() > 0.0f) {
                        val indicatorModifier = boxScope.a(baseModifier, S.a_2.D)
                        F.f_2.a(uiState.isLoading, backHandler, indicatorModifier, 0L, 0L, false, composerImpl, 64, 56)
                    }
                    // This closing call, then t(false), ends the box layout and the data branch
                    // group.
                    c.b_2.x(composerImpl, false, false, true, false)
                    composerImpl.t(false)
                } else if (uiState.error != null) {
                    composerImpl.g0(1801688176)
                    // callbackArg must be a Function0 here; ErrorScreen receives the whole
                    // uiState, not just its error.
                    CommonScreens.ErrorScreen(uiState, callbackArg as Function0<Unit>, composerImpl, 8)
                } else if (uiState.isLoading) {
                    composerImpl.g0(1801688254)
                    // The spinner box uses only the base modifier, not the one from viewModel, and
                    // has no back handler.
                    val contentLambda = androidx.compose.foundation.layout.d_2.c(baseModifier)
                    // Centered loading indicator
                    composerImpl.g0(733328855)
                    val measurePolicy: MeasurePolicy = u.q_2.c(centerAlignment, false, composerImpl)
                    composerImpl.g0(-1323940314)
                    val compositeKeyHash = composerImpl.N
                    val localMap: CompositionLocalMap = composerImpl.o()
                    val nodeFactory = m0.l_2.b
                    val skippableUpdate = androidx.compose.ui.layout.a_2.l(contentLambda)
                    if (applier !is androidx.compose.runtime.Applier<*>) {
                        E6.o_2.I()
                        throw NullPointerException()
                    }
                    composerImpl.j0()
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory)
                    } else {
                        composerImpl.v0()
                    }
                    H_2.g0(composerImpl, measurePolicy, m0.l_2.f)
                    H_2.g0(composerImpl, localMap, m0.l_2.e)
                    val setCompositeKeyHash = m0.l_2.i
                    if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                        c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    skippableUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.g0(2058660585)
                    // Called with no modifier and default-looking arguments, so its look depends
                    // entirely on P1_2.b.
                    P1_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    c.b_2.x(composerImpl, false, true, false, false)
                } else {
                    // Data null, error null and not loading: only the group key is emitted and
                    // nothing is drawn.
                    composerImpl.g0(1801688445)
                }
                composerImpl.t(false)
            }
            // The root branch: media effect, account wiring, two Unit-keyed effects, the
            // navigation host, a loading overlay and a stage label, in that order.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                val mainVm = dataSource as MainViewModel
                // A null value, or metadata without a media id, skips the media effect entirely.
                val nowPlaying = mainVm.nowPlayingMetadata.value as MediaMetadataCompat?
                val composerImpl = composer as B_2
                composerImpl.g0(-981496805)
                // Effect keyed on the id of the media that is playing
                if (nowPlaying != null && nowPlaying.getString("android.media.metadata.MEDIA_ID") != null) {
                    // The id is read again here; the non-null check above is what makes this read
                    // non-null.
                    val currentMediaId = nowPlaying.getString("android.media.metadata.MEDIA_ID")
                    composerImpl.g0(-981496741)
                    val onNavigate = handler as Function0<Unit>
                    val onNavigateChanged = composerImpl.f(onNavigate)
                    var rememberedEffect = composerImpl.J()
                    if (onNavigateChanged || rememberedEffect === emptyRemembered) {
                        // As in mode 1, the coroutine object is rebuilt only when onNavigate
                        // changed or the slot was empty.
                        rememberedEffect = InvokeCoroutine(onNavigate, null)
                        composerImpl.t0(rememberedEffect)
                    }
                    val coroutineEffect = rememberedEffect as Function2<Any?, Any?, Any?>
                    composerImpl.t(false)
                    // The media id is passed as the first argument, ahead of the remembered
                    // coroutine object.
                    Y_2.d(currentMediaId, coroutineEffect, composerImpl)
                }
                composerImpl.t(false)
                // The Context comes from the composition local P_2.b and is reused by the logout
                // action, the navigation effect, RootNavGraph and the stage check.
                val context = composerImpl.l(P_2.b) as Context
                val accountVm = viewModel as AccountViewModel
                val userValue = accountVm.userStateReadOnly.value as UiState
                // A null account is passed straight into RootNavGraph; nothing here branches on
                // it.
                val userAccount = userValue.data as Account?
                val hostNavController = callbackArg as v1.C_2
                // hostNavController comes from callbackArg, and navController comes from state.
                // Both go into RootNavGraph, but only hostNavController is passed as the
                // first argument to Y3.e_2.i and to the logout action.
                val onLogout = AccountLogOutAction(0, context, hostNavController, mainVm, accountVm)
                val logoutHandler = accountVm.session
                // This assignment runs on every pass through this branch, so the session always
                // holds an action built from the latest context, controller and view models.
                logoutHandler.action = onLogout
                val loadingState = accountVm.loadingStateReadOnly.value as Boolean
                // Built afresh each pass and handed to RootNavGraph together with loadingState.
                val onRefresh = AccountRefreshAction(accountVm, 1)
                // Receives an object built from accountVm with the value 11, ahead of the
                // navigation effects.
                OnEventEffect(u.l0_2(11, accountVm), composerImpl, 0)
                val navController = state as v1.C_2
                // Both effects use Unit as their first argument, a constant, unlike the media
                // effect keyed on the id.
                Y_2.d(Unit, MainNavigationEffect(mainVm, navController, context, null), composerImpl)
                Y_2.d(Unit, MainViewModelEffect(mainVm, null), composerImpl)
                // The host box fills by the base modifier through d_2.c, the same call used for
                // the spinners.
                val hostModifier = androidx.compose.foundation.layout.d_2.c(baseModifier)
                val onNavigate = handler as Function0<Unit>
                // Box layout holding the navigation host
                composerImpl.g0(733328855)
                val measurePolicy: MeasurePolicy = u.q_2.c(defaultAlignment, false, composerImpl)
                composerImpl.g0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap: CompositionLocalMap = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.l(hostModifier)
                // Checked once and reused by the overlay below, which repeats the same throw when
                // it is false.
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
                H_2.g0(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = m0.l_2.e
                H_2.g0(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = m0.l_2.i
                if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // The host starts at "splash_screen" and takes the four NavRouteFactory
                // transitions; the graph content is the RootNavGraph built from values gathered
                // above.
                Y3.e_2.i(
                    hostNavController,
                    "splash_screen",
                    null,
                    null,
                    null,
                    NavRouteFactory.noEnter,
                    NavRouteFactory.noExit,
                    NavRouteFactory.noPopEnter,
                    NavRouteFactory.noPopExit,
                    RootNavGraph(
                        hostNavController,
                        navController,
                        userAccount,
                        context,
                        accountVm,
                        mainVm,
                        onNavigate,
                        loadingState,
                        onRefresh
                    ),
                    composerImpl,
                    115015736,
                    28
                )
                // Opens the group for the overlay, closed by t(false) whether or not the overlay
                // draws.
                composerImpl.g0(-164847429)
                // This overlay follows userValue.isLoading from userStateReadOnly. The separate
                // loadingState from loadingStateReadOnly is only handed to RootNavGraph and
                // does not drive this indicator.
                if (userValue.isLoading) {
                    // The overlay box is emitted after the host inside the same outer box, so it
                    // is drawn on top.
                    val backStackLambda = androidx.compose.foundation.layout.d_2.c(baseModifier)
                    // Centered loading indicator over the navigation host
                    composerImpl.g0(733328855)
                    val loadingMeasurePolicy: MeasurePolicy = u.q_2.c(centerAlignment, false, composerImpl)
                    composerImpl.g0(-1323940314)
                    val loadingKeyHash = composerImpl.N
                    val loadingLocalMap: CompositionLocalMap = composerImpl.o()
                    val loadingUpdate = androidx.compose.ui.layout.a_2.l(backStackLambda)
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
                    H_2.g0(composerImpl, loadingMeasurePolicy, setMeasurePolicy)
                    H_2.g0(composerImpl, loadingLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.J() != loadingKeyHash) {
                        c.b_2.v(loadingKeyHash, composerImpl, loadingKeyHash, setCompositeKeyHash)
                    }
                    loadingUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.g0(2058660585)
                    P1_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                    c.b_2.x(composerImpl, false, true, false, false)
                }
                composerImpl.t(false)
                composerImpl.g0(-981474597)
                // Label shown only in the stage build
                if (context.packageName == "pl.mirilix.stage") {
                    val textColor = X.q_2.d
                    // The text is fixed; colour, background and size come from the X and n4 values
                    // passed here.
                    Y3_2.b(
                        "STAGE",
                        androidx.compose.foundation.a_2.e(baseModifier, X.q_2.e, X.H_2.a),
                        textColor,
                        n4.a_2.A0(8),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131056
                    )
                }
                // Closes the outer host box after the label check, whichever way it went.
                c.b_2.x(composerImpl, false, false, true, false)
                composerImpl.t(false)
            }
            else -> {
                // The program list branch: a Column holds either the no-match search view, the
                // filtered list, or the full list with loading row and paging.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as B_2
                    if (composerImpl.G()) {
                        composerImpl.a0()
                        return
                    }
                }
                val columnModifier = androidx.compose.foundation.layout.d_2.c(baseModifier)
                val program = dataSource as UiState
                // The query is read from this state several times below; a non-String value fails
                // at each cast.
                val programsState: State<*> = handler as MutableState<*>
                val mainViewModel = viewModel as MainViewModel
                // Passed to ProgramListContent in both list branches.
                val onLastItemVisible = callbackArg as Function1<Any?, Any?>
                // Supplies the loading flag for the row under the full list and the target of
                // LoadMoreAction.
                val programsViewModel = state as ProgramsViewModel
                val composerImpl = composer as B_2
                // Column layout holding the search results or the full list
                composerImpl.g0(-483455358)
                val startAlignment = S.a_2.O
                // Column layout uses u.v_2.a with startAlignment, not the box policy used in the
                // other modes.
                val measurePolicy: MeasurePolicy = u.v_2.a(startAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val compositeKeyHash = composerImpl.N
                val localMap: CompositionLocalMap = composerImpl.o()
                val nodeFactory = m0.l_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.l(columnModifier)
                // Computed once and reused by the nested column and the loading row.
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
                H_2.g0(composerImpl, measurePolicy, setMeasurePolicy)
                val setLocalMap = m0.l_2.e
                H_2.g0(composerImpl, localMap, setLocalMap)
                val setCompositeKeyHash = m0.l_2.i
                if (composerImpl.M || composerImpl.J() != compositeKeyHash) {
                    c.b_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // A null state data or a null page falls back to an empty list. An empty query
                // then shows an empty full list, and a non-empty query shows showSearchBar.
                val programsPage = program.data as Page<*>?
                val items: List<*> = programsPage?.getEmbeddedItems() ?: emptyList<Any?>()
                // Filtering starts from three characters
                val filteredItems: List<*> = if ((programsState.value as String).length >= 3) {
                    filterBySearch(programsState.value as String, items as List<SearchableItem>)
                } else {
                    items
                }
                // The query decides the branch. A non-empty query with nothing left shows
                // showSearchBar with that query. A non-empty query with matches shows only
                // filteredItems. Only an empty query reaches the full list with the loading row
                // and LoadMoreItem.
                if ((programsState.value as String).length > 0 && filteredItems.isEmpty()) {
                    composerImpl.g0(137859834)
                    (@Composable { showSearchBar(programsState.value as String) } as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 1)
                    composerImpl.t(false)
                } else if ((programsState.value as String).length > 0 && !filteredItems.isEmpty()) {
                    composerImpl.g0(137859964)
                    // No list state is passed here, unlike the full list, and ProgramListContent
                    // gets the value 1.
                    H_2.f(
                        androidx.compose.foundation.layout.d_2.c(baseModifier),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        ProgramListContent(filteredItems, mainViewModel, onLastItemVisible, 1),
                        composerImpl,
                        6,
                        254
                    )
                    composerImpl.t(false)
                } else {
                    // Reached only by an empty query; it nests a second column inside the outer
                    // one.
                    composerImpl.g0(137860384)
                    val listModifier = androidx.compose.foundation.layout.d_2.c(baseModifier)
                    composerImpl.g0(-483455358)
                    val listMeasurePolicy: MeasurePolicy = u.v_2.a(startAlignment, composerImpl)
                    composerImpl.g0(-1323940314)
                    val listKeyHash = composerImpl.N
                    val listLocalMap: CompositionLocalMap = composerImpl.o()
                    val listUpdate = androidx.compose.ui.layout.a_2.l(listModifier)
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
                    H_2.g0(composerImpl, listMeasurePolicy, setMeasurePolicy)
                    H_2.g0(composerImpl, listLocalMap, setLocalMap)
                    if (composerImpl.M || composerImpl.J() != listKeyHash) {
                        c.b_2.v(listKeyHash, composerImpl, listKeyHash, setCompositeKeyHash)
                    }
                    listUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                    composerImpl.g0(2058660585)
                    val columnScope = u.x_2.a
                    // The same listState goes to the list and to E0.i_2.z, so paging reacts to
                    // this list's scroll position.
                    val listState: LazyListState = X1.f_2.q0(0, composerImpl, 3)
                    // The list modifier is built from columnScope with 1.0f, and
                    // ProgramListContent gets the unfiltered items with the value 2.
                    H_2.f(
                        u.w_2.a(columnScope, baseModifier, 1.0f),
                        listState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        ProgramListContent(items, mainViewModel, onLastItemVisible, 2),
                        composerImpl,
                        0,
                        252
                    )
                    composerImpl.g0(1058806222)
                    // This reads programsViewModel.programsState, not the UiState in dataSource,
                    // so the row follows the view model even if the two differ.
                    if ((programsViewModel.programsState.value as UiState).isLoading) {
                        // The row modifier is built from d_2.d of the base modifier with 10.0f
                        // passed to a_2.t.
                        val pagerLayout = androidx.compose.foundation.layout.a_2.t(
                            androidx.compose.foundation.layout.d_2.d(baseModifier),
                            0.0f,
                            10.0f,
                            1
                        )
                        // Loading indicator below the list
                        composerImpl.g0(733328855)
                        val loadingMeasurePolicy: MeasurePolicy = u.q_2.c(centerAlignment, false, composerImpl)
                        composerImpl.g0(-1323940314)
                        val loadingKeyHash = composerImpl.N
                        val loadingLocalMap: CompositionLocalMap = composerImpl.o()
                        val loadingUpdate = androidx.compose.ui.layout.a_2.l(pagerLayout)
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
                        H_2.g0(composerImpl, loadingMeasurePolicy, setMeasurePolicy)
                        H_2.g0(composerImpl, loadingLocalMap, setLocalMap)
                        if (composerImpl.M || composerImpl.J() != loadingKeyHash) {
                            c.b_2.v(loadingKeyHash, composerImpl, loadingKeyHash, setCompositeKeyHash)
                        }
                        loadingUpdate.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                        composerImpl.g0(2058660585)
                        P1_2.b(null, 0L, 0.0f, 0L, 0, composerImpl, 0, 31)
                        c.b_2.x(composerImpl, false, true, false, false)
                    }
                    composerImpl.t(false)
                    // Runs after the loading row, with LoadMoreAction bound to programsViewModel
                    // and the shared listState.
                    E0.i_2.z(0, listState, composerImpl, LoadMoreAction(programsViewModel, 2))
                    c.b_2.x(composerImpl, false, true, false, false)
                    composerImpl.t(false)
                }
                // Closes the outer column; all three branches reach it.
                c.b_2.x(composerImpl, false, true, false, false)
            }
        }
    }
}
