/*
 * Renders one of two screens chosen by caseIndex, which is fixed by the constructor used. Case 0
 * feeds PodcastsScreens.PodcastsScreen with navigators, a link handler, two routes and a platform
 * action, all built from the stored navController, context and UriHandler. Case 1 builds a
 * favourites view from two UiState values. Both states holding data gives a refreshable box with a
 * searchable list; otherwise either loading gives a central block, neither loading gives an empty
 * view, and any error gives an error screen. The untyped fields hold different types per case, so
 * each cast in render succeeds only for the matching constructor.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.account

import u.*
import H.*
import android.content.Context
import androidx.compose.ui.platform.UriHandler
import app.ui.main.PodcastsScreens
import common.CommonScreens
import uistate.UiState
import app.favourite.FavouriteAction
import app.lists.ListViews
import app.model.Account
import D7.b_2 as PlatformAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose2.TabLambda
import app.ui.dialog2.filterBySearch
import app.ui.dialog2.showSearchBar
import model.SearchableItem
import androidx.compose.foundation.s0_2 as StateSetter
import app.account.PodcastNavigator
import app.account.LinkHandlerLambda
import pl.mirilix.content.favourite.FavouriteViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Both constructors pass 2 to the base class, matching the two invoke parameters.
 */
class ScreenLambda : E6.p_2<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val caseIndex: Int
    /**
     * Holds a UiState in case 1 and a Function2 callback in case 0.
     */
    @JvmField val firstArg: Any
    /**
     * Holds the second UiState in case 1 and the navigation controller in case 0.
     */
    @JvmField val secondArg: Any
    /**
     * Holds a FavouriteViewModel in case 1 and a Context in case 0.
     */
    @JvmField val context: Any
    @JvmField val callbacks: Account?
    @JvmField val viewModel: MainViewModel
    /**
     * Holds the Function1 item-click handler in case 1 and the UriHandler in case 0.
     */
    @JvmField val callback: Any

    constructor(
        state: UiState,
        otherState: UiState,
        favouriteViewModel: FavouriteViewModel,
        account: Account?,
        mainViewModel: MainViewModel,
        onItemClick: Function1<*, *>
    ) : super(2) {
        // caseIndex 1 selects the favourites rendering in render.
        caseIndex = 1
        firstArg = state
        secondArg = otherState
        context = favouriteViewModel
        callbacks = account
        viewModel = mainViewModel
        callback = onItemClick
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both branches call render with the same casts; the two cases are told apart only inside
        // render.
        when (caseIndex) {
            0 -> {
                render(o as androidx.compose.runtime.Composer, (o1 as Number).toInt())
                return Unit
            }
            else -> {
                render(o as androidx.compose.runtime.Composer, (o1 as Number).toInt())
                return Unit
            }
        }
    }

    fun render(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                if ((changed and 0x0b) == 0x02) {
                    val impl = composer as H.B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                // This cast succeeds only for the constructor that stores a navigation controller
                // in secondArg; a case 1 instance would fail here.
                val navController = secondArg as v1.C_2
                // The numbers 4, 5, 25 and 26 are passed unchanged to PodcastNavigator and r_2;
                // the two objects of each kind differ only in that number.
                val firstNavigation = PodcastNavigator(navController, 4)
                val secondNavigation = PodcastNavigator(navController, 5)
                val screenContext = context as Context
                val model = viewModel
                val contextAction = LinkHandlerLambda(model, screenContext, 2)
                val podcastsCallback = firstArg as Function2<*, *, *>
                val firstRoute = androidx.navigation.compose.r_2(navController, 25)
                val secondRoute = androidx.navigation.compose.r_2(navController, 26)
                val platform = callback as UriHandler
                // The UriHandler from callback is wrapped with 6 before being handed on.
                val platformAction = PlatformAction(platform, 6)
                PodcastsScreens.PodcastsScreen(
                    model, firstNavigation, secondNavigation, contextAction, podcastsCallback, callbacks,
                    firstRoute, secondRoute, platformAction, composer, 262152
                )
                return
            }
            else -> {
                if ((changed and 0x0b) == 0x02) {
                    val impl = composer as H.B_2
                    if (impl.G()) {
                        impl.a0()
                        return
                    }
                }
                val resourceState = firstArg as UiState
                // The refresh indicator counts as active while either state's isLoading is true.
                val isLoading = resourceState.isLoading || (secondArg as UiState).isLoading
                val toolbarViewModel = context as FavouriteViewModel
                val feedItem = callbacks
                // The refresh state is built on every pass through case 1, before any branch is
                // chosen, although only the data branch reads it. The refresh action uses
                // FavouriteAction with 1, while the error screen below gets 0.
                val refreshState = Y3.e_2.i0(isLoading, FavouriteAction(toolbarViewModel, feedItem, 1), composer)
                val modifier = S.m_2.c
                // Keeps the first state's flag for the branches below.
                val firstLoading = resourceState.isLoading
                // The data branch needs non-null data in both states. For example, data in the
                // first state but null in the second falls through to the error and loading checks
                // below.
                if (resourceState.data != null) {
                    val otherState = secondArg as UiState
                    if (otherState.data != null) {
                        val impl = composer as H.B_2
                        impl.g0(-1495311767)
                        // X1.f_2.g0 combines the base modifier with refreshState, and the box
                        // below is laid out with that result.
                        val refreshModifier = X1.f_2.g0(modifier, refreshState)
                        val onItemClick = callback as Function1<*, *>
                        impl.g0(733328855)
                        val boxPolicy = u.q_2.c(S.a_2.C, false, impl)
                        impl.g0(-1323940314)
                        val boxKey = impl.N
                        val boxLocals = impl.o()
                        val factory = m0.l_2.b
                        val boxContent = androidx.compose.ui.layout.a_2.l(refreshModifier)
                        // Computed once for this box and reused by the column and list sequences
                        // nested inside it.
                        val validApplier = impl.a is androidx.compose.runtime.Applier<*>
                        if (!validApplier) {
                            E6.o_2.I()
                        }
                        impl.j0()
                        if (impl.M) {
                            impl.n(factory)
                        } else {
                            impl.v0()
                        }
                        val setPolicy = m0.l_2.f
                        P1.H_2.g0(impl, boxPolicy, setPolicy)
                        val setLocals = m0.l_2.e
                        P1.H_2.g0(impl, boxLocals, setLocals)
                        val setKey = m0.l_2.i
                        if (impl.M || impl.J() != boxKey) {
                            c.b_2.v(boxKey, impl, boxKey, setKey)
                        }
                        c.b_2.w(0, boxContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        // data is already known to be non-null here, so items is the second
                        // state's list. An empty list shows EmptyView instead of the search
                        // column.
                        var items: List<*> = otherState.data as List<*>? ?: emptyList<Any?>()
                        if (items.isEmpty()) {
                            impl.g0(-628358868)
                            ListViews.EmptyView(impl, 0)
                            impl.t(false)
                        } else {
                            impl.g0(-628358810)
                            val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                            impl.g0(-483455358)
                            val start = S.a_2.O
                            val columnPolicy = u.v_2.a(start, impl)
                            impl.g0(-1323940314)
                            val columnKey = impl.N
                            val columnLocals = impl.o()
                            val columnContent = androidx.compose.ui.layout.a_2.l(columnModifier)
                            if (!validApplier) {
                                E6.o_2.I()
                            }
                            impl.j0()
                            if (impl.M) {
                                impl.n(factory)
                            } else {
                                impl.v0()
                            }
                            P1.H_2.g0(impl, columnPolicy, setPolicy)
                            P1.H_2.g0(impl, columnLocals, setLocals)
                            if (impl.M || impl.J() != columnKey) {
                                c.b_2.v(columnKey, impl, columnKey, setKey)
                            }
                            c.b_2.w(0, columnContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
                            val columnScope = u.x_2.a
                            // Remembered search query
                            impl.g0(-1588363686)
                            // When J() returns the H.l_2.C marker, a MutableState holding "" is
                            // made with Y3.e_2.d0 and passed to t0. Any other value read back is
                            // used as that state.
                            var rememberedQuery = impl.J()
                            val empty = H.l_2.C
                            if (rememberedQuery == empty) {
                                rememberedQuery = Y3.e_2.d0("", H.w1_2.a)
                                impl.t0(rememberedQuery)
                            }
                            val query = rememberedQuery as androidx.compose.runtime.MutableState<Any?>
                            impl.t(false)
                            val horizontalPadding = 25f
                            // horizontalPadding goes in the first and third positions, with 20f in
                            // the fourth and 2 as the last argument.
                            val fieldModifier = androidx.compose.foundation.layout.a_2.v(
                                modifier, horizontalPadding, 0.0f, horizontalPadding, 20f, 2
                            )
                            val value = query.value as String
                            impl.g0(-1588363419)
                            // Same marker check as for the query, so the StateSetter wrapping
                            // query is created only when J() returns the marker.
                            var rememberedSetter = impl.J()
                            if (rememberedSetter == empty) {
                                rememberedSetter = StateSetter(query, 7)
                                impl.t0(rememberedSetter)
                            }
                            val onQueryChange = rememberedSetter as Function1<*, *>
                            impl.t(false)
                            // The search field gets the current query text and onQueryChange;
                            // 2131820983 is passed through unchanged.
                            TabLambda(fieldModifier, value, 2131820983, onQueryChange, 3078, 0).invoke(impl, 0)
                            val listModifier = u.w_2.a(columnScope, modifier, 1.0f)
                            // A1.d_2.s receives both keys used by the column sequence above, plus
                            // start, and its result serves as the list's policy.
                            val listPolicy = A1.d_2.s(impl, -483455358, start, impl, -1323940314)
                            val listKey = impl.N
                            val listLocals = impl.o()
                            val listContent = androidx.compose.ui.layout.a_2.l(listModifier)
                            if (!validApplier) {
                                E6.o_2.I()
                            }
                            impl.j0()
                            if (impl.M) {
                                impl.n(factory)
                            } else {
                                impl.v0()
                            }
                            P1.H_2.g0(impl, listPolicy, setPolicy)
                            P1.H_2.g0(impl, listLocals, setLocals)
                            if (impl.M || impl.J() != listKey) {
                                c.b_2.v(listKey, impl, listKey, setKey)
                            }
                            c.b_2.w(0, listContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
                            // Filter only once the query has at least three characters
                            if ((query.value as String).length >= 3) {
                                // For example, "ab" keeps the whole list, while "abc" replaces
                                // items with filterBySearch's result; that call casts the elements
                                // to SearchableItem.
                                items = filterBySearch(query.value as String, items as List<SearchableItem>)
                            }
                            // items was non-empty on entry to this branch, so it can only be empty
                            // after filtering. For example, "xyz" with no match shows
                            // showSearchBar("xyz") instead of the list.
                            if ((query.value as String).length > 0 && items.isEmpty()) {
                                impl.g0(-316140342)
                                (@Composable { showSearchBar(query.value as String) } as (Composer, Int) -> Unit)(impl, 1)
                            } else {
                                impl.g0(-316140250)
                                // ItemList gets viewModel, the click handler from callback, and
                                // either the full or the filtered items.
                                ListViews.ItemList(viewModel, onItemClick, items, impl, 520)
                            }
                            // These closing calls run in reverse order of the opens above: first
                            // the search-result key, then the list and column sequences, and
                            // finally key -628358810.
                            impl.t(false)
                            c.b_2.x(impl, false, true, false, false)
                            c.b_2.x(impl, false, true, false, false)
                            impl.t(false)
                        }
                        impl.g0(-1495310201)
                        // The indicator is drawn only while refreshState.b() is above zero. Its
                        // loading flag is the same OR of both states that isLoading holds.
                        if (refreshState.b() > 0.0f) {
                            F.f_2.a(
                                firstLoading || otherState.isLoading, refreshState, boxScope.a(modifier, S.a_2.D),
                                0L, 0L, false, impl, 64, 56
                            )
                        }
                        // These three closing calls match the box sequence and the keys
                        // -1495310201 and -1495311767. This x call uses a different flag pattern
                        // from the others.
                        c.b_2.x(impl, false, false, true, false)
                        impl.t(false)
                        impl.t(false)
                        return
                    }
                }
                // Reached when either state lacks data. With no error in either state, neither
                // loading gives EmptyView, and otherwise the centred box below is shown.
                if (resourceState.error == null) {
                    val otherState = secondArg as UiState
                    if (otherState.error == null) {
                        // For example, the first state has data, the second has none, neither has
                        // an error, and the second is loading. firstLoading is false but
                        // otherState.isLoading is true, so the box with E.P1_2.b is shown.
                        if (!firstLoading && !otherState.isLoading) {
                            val impl = composer as H.B_2
                            impl.g0(-1495309553)
                            ListViews.EmptyView(impl, 0)
                            impl.t(false)
                            return
                        }
                        val impl = composer as H.B_2
                        impl.g0(-1495309764)
                        val boxModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                        val center = S.a_2.G
                        impl.g0(733328855)
                        val boxPolicy = u.q_2.c(center, false, impl)
                        impl.g0(-1323940314)
                        val boxKey = impl.N
                        val boxLocals = impl.o()
                        val factory = m0.l_2.b
                        val boxContent = androidx.compose.ui.layout.a_2.l(boxModifier)
                        // Same applier check as in the other box sequences, written inline here.
                        if (impl.a !is androidx.compose.runtime.Applier<*>) {
                            E6.o_2.I()
                        }
                        impl.j0()
                        if (impl.M) {
                            impl.n(factory)
                        } else {
                            impl.v0()
                        }
                        P1.H_2.g0(impl, boxPolicy, m0.l_2.f)
                        P1.H_2.g0(impl, boxLocals, m0.l_2.e)
                        val setKey = m0.l_2.i
                        if (impl.M || impl.J() != boxKey) {
                            c.b_2.v(boxKey, impl, boxKey, setKey)
                        }
                        c.b_2.w(0, boxContent, c.b_2.m(impl, "composer", impl), impl, 2058660585)
                        // Called with null and zero arguments and 31 as its last value.
                        E.P1_2.b(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
                        c.b_2.x(impl, false, true, false, false)
                        impl.t(false)
                        return
                    }
                }
                // Any non-null error in either state leads here. ErrorScreen always receives the
                // first state, even when only the second holds the error, together with
                // FavouriteAction with 0.
                val impl = composer as H.B_2
                impl.g0(-1495309902)
                CommonScreens.ErrorScreen(resourceState, FavouriteAction(toolbarViewModel, feedItem, 0), impl, 8)
                impl.t(false)
                return
            }
        }
    }

    constructor(
        mainViewModel: MainViewModel,
        podcastsCallback: Function2<*, *, *>,
        account: Account?,
        navController: v1.C_2,
        screenContext: Context,
        platform: UriHandler
    ) : super(2) {
        // caseIndex 0 selects the PodcastsScreen rendering; this constructor fills the same fields
        // with the navigation-side values.
        caseIndex = 0
        viewModel = mainViewModel
        firstArg = podcastsCallback
        callbacks = account
        secondArg = navController
        context = screenContext
        callback = platform
    }
}
