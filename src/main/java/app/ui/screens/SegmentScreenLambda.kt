package app.ui.screens

import E.*
import H.*
import B.n0_2
import E.Y3_2
import E.a4_2
import E.b4_2
import E0.i_2
import E6.o_2
import E6.p_2
import H.B_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import X.H_2
import X.q_2
import X.r_2
import app.player.ui.AuthPromptAction
import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import components.CommonComposables
import uistate.UiState
import m0.l_2
import app.model.Account
import app.model.ContentType
import app.model.Program
import app.ui.dialog2.OnEventEffect
import app.ui.dialog2.getAppVersionInfo
import app.compose2.ClickableModifierFactory
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.ui.SegmentScreenFavouriteViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import segments.SegmentComposables
import app.ui.theme.AppColors
import ui.layout.d0_2
import ui.layout.f0_2
import ui.layout.g_2
import ui.layout.v_2
import ui.layout.w_2
import ui.layout.x_2
import u.b

/**
 * Bundles three composable screens behind one two-argument function: kind picks the screen, and
 * the other seven fields hold that screen's arguments. Slot meaning depends on kind, so each field
 * name fits only some kinds. For example, contextOrProgram holds a Context for kinds 0 and 2 but
 * an Account? for kind 1. The secondary constructors are the only way these slots get filled.
 */
class SegmentScreenLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val onAction: Function0<*>,
    val contextOrProgram: Any?,
    val secondary: Any?,
    val holder: Any?,
    val callback: Function<*>,
    val owner: Any?
) : p_2<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Kind 0 slots: subject holds the UiState, contextOrProgram the Context, secondary onClose,
     * holder the UriHandler, callback onStartLinkClick and owner onEndLinkClick.
     */
    constructor(
        resource: UiState,
        onAction: Function0<*>,
        context: Context,
        onClose: Function0<*>,
        platformHandler: UriHandler,
        onStartLinkClick: Function0<*>,
        onEndLinkClick: Function0<*>
    ) : this(0, resource, onAction, context, onClose, platformHandler, onStartLinkClick, onEndLinkClick)

    /**
     * Kind 1 slots do not follow parameter order: contextOrProgram holds the nullable account,
     * secondary the MainViewModel, holder playerState, callback onItemClick and owner the
     * FetchedPodcastsViewModel.
     */
    constructor(
        resource: UiState,
        onAction: Function0<*>,
        mainViewModel: MainViewModel,
        onItemClick: Function2<*, *, *>,
        podcastsViewModel: FetchedPodcastsViewModel,
        account: Account?,
        playerState: MutableState<Any?>
    ) : this(1, resource, onAction, account, mainViewModel, playerState, onItemClick, podcastsViewModel)

    /**
     * Kind 2 slots: subject holds the account, contextOrProgram the Context, secondary
     * onSecondaryAction, holder onSegmentClick, callback onTertiaryAction and owner the
     * MainViewModel.
     */
    constructor(
        account: Account,
        mainViewModel: MainViewModel,
        onSegmentClick: Function1<*, *>,
        context: Context,
        onAction: Function0<*>,
        onSecondaryAction: Function0<*>,
        onTertiaryAction: Function0<*>
    ) : this(2, account, onAction, context, onSecondaryAction, onSegmentClick, onTertiaryAction, mainViewModel)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // All three branches do the same work, because content switches on kind itself. p1 must be
        // a Composer and p2 a Number, or the cast throws. A null p2 also fails the cast.
        when (kind) {
            0 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            1 -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                content(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    // Composable body of the screen selected by kind; layout nodes are set up by hand.
    fun content(composer: Composer, changed: Int) {
        // Read once before the switch. columnScope is used by kinds 0 and 1, and modifier is the
        // base for every modifier built in those two branches; kind 2 uses neither.
        val columnScope = x_2.a
        val modifier = S.m_2.c
        when (kind) {
            0 -> {
                // Only the masked bits decide whether skipping is considered. changed = 2 or 6
                // gives 2 after masking with 0xb, so G() is consulted. changed = 3 gives 3, so the
                // screen is always drawn. When G() returns true, a0() runs and the method returns
                // without drawing anything.
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as B_2
                    if (skippingComposer.G()) {
                        skippingComposer.a0()
                        return
                    }
                }
                // The background colour is applied to the outer column only; the rows inside
                // inherit nothing from it but their position.
                val screenModifier = androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.d_2.c(modifier), AppColors.background, H_2.a
                )
                val horizontalAlignment = S.a_2.P
                val resource = subject as UiState
                val context = contextOrProgram as Context
                // These unchecked casts rely on the kind 0 constructor's slot layout. A value of
                // the wrong type in a slot throws ClassCastException here, before anything is
                // drawn.
                val onClose = secondary as () -> Unit
                val platformHandler = holder as UriHandler
                val onStartLinkClick = callback as () -> Unit
                val onEndLinkClick = owner as () -> Unit
                val composerImpl = composer as B_2

                // Column node
                composerImpl.g0(-483455358)
                val columnPolicy = v_2.a(horizontalAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val columnKeyHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val constructor = l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.l(screenModifier)
                // Computed once and reused for the header and footer rows, which repeat the same
                // node setup sequence as this column.
                val applierValid = composerImpl.a is androidx.compose.runtime.Applier<*>
                if (!applierValid) {
                    o_2.I()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.v0()
                }
                val setMeasurePolicy = l_2.f
                P1.H_2.g0(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = l_2.e
                P1.H_2.g0(composerImpl, columnLocals, setLocals)
                val setKeyHash = l_2.i
                // The key hash is written when M is set or when the value returned by J() differs
                // from the N captured before the node was opened.
                if (composerImpl.M || composerImpl.J() != columnKeyHash) {
                    c.b_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)

                // Header row with the close icon
                val fillWidth = androidx.compose.foundation.layout.d_2.d(modifier)
                // This single 32f value sets the header's horizontal padding, the close icon's
                // size argument and the footer's horizontal padding; changing it moves all three.
                val padding = 32f
                // The header gets 32f on one axis and 16f on the other, on top of full width.
                val headerModifier = androidx.compose.foundation.layout.a_2.s(fillWidth, padding, 16f)
                val verticalAlignment = S.a_2.M
                composerImpl.g0(693286680)
                val rowArrangement = g_2.a
                val headerRowPolicy = d0_2.a(rowArrangement, verticalAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val headerKeyHash = composerImpl.N
                val headerLocals = composerImpl.o()
                val headerContent = androidx.compose.ui.layout.a_2.l(headerModifier)
                if (!applierValid) {
                    o_2.I()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.g0(composerImpl, headerRowPolicy, setMeasurePolicy)
                P1.H_2.g0(composerImpl, headerLocals, setLocals)
                if (composerImpl.M || composerImpl.J() != headerKeyHash) {
                    c.b_2.v(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                }
                headerContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                val rowScope = f0_2.a
                // A weighted element with factor 1.0f and fill set to true is placed before the
                // close icon; the footer uses the same kind of element between its two links.
                androidx.compose.foundation.layout.a_2.d(
                    rowScope.b(androidx.compose.foundation.layout.d_2.d(modifier), 1.0f, true), composerImpl
                )
                val closeIcon = P1.H_2.o0(2131230993, composerImpl)
                val textColor = q_2.c
                // Both branches take textColor and the same mode code 5, so the close icon gets
                // the same tint source on every API level. A change to one branch must be mirrored
                // in the other.
                val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) X.k_2.a.a(textColor, 5)
                else PorterDuffColorFilter(
                    androidx.compose.ui.graphics.a_2.p(textColor),
                    androidx.compose.ui.graphics.a_2.r(5)
                )
                val tint = r_2(colorFilter)
                // The close icon, the start link and the end link each pass their own callback
                // with a different integer (11, 12, 13) to ClickableModifierFactory.
                val closeClick = ClickableModifierFactory(onClose, 11)
                val noInspectorInfo = androidx.compose.ui.platform.r_2.U
                // The close icon has an empty content description and uses the padding value for
                // its size argument.
                androidx.compose.foundation.a_2.c(
                    closeIcon, "",
                    androidx.compose.foundation.layout.d_2.k(i_2.W(modifier, noInspectorInfo, closeClick), padding),
                    null, 0.0f, tint, composerImpl, 1572912, 56
                )
                // Called with the same arguments after the header row, after the footer row and at
                // the end of the column, once for each layout node opened above.
                c.b_2.x(composerImpl, false, true, false, false)
                // Equal 48 spacers sit above and below the central image.
                CommonComposables.VerticalSpacer(48, composerImpl, 6)
                androidx.compose.foundation.a_2.c(
                    P1.H_2.o0(2131231051, composerImpl), null,
                    androidx.compose.foundation.layout.d_2.k(modifier, 90f), null, 0.0f, null, composerImpl, 432, 120
                )
                CommonComposables.VerticalSpacer(48, composerImpl, 6)
                // The title is drawn at size 14 and the account line below it at size 12, each
                // with a different typography style read from the same key.
                val title = n0_2.T(2131820603, composerImpl)
                val titleSize = n4.a_2.A0(14)
                val typographyKey = b4_2.b
                Y3_2.b(
                    title, null, textColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.l(typographyKey) as a4_2).b, composerImpl, 3456, 0, 65522
                )
                // An empty string is shown when data is null or email is null. Data that is
                // neither null nor an Account throws on the cast.
                val account = resource.data as Account?
                val subtitle = account?.email ?: ""
                Y3_2.b(
                    subtitle, null, textColor, n4.a_2.A0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.l(typographyKey) as a4_2).c, composerImpl, 3456, 0, 65522
                )
                i_2.x(composerImpl, 0)
                val rowTitle = n0_2.T(2131820612, composerImpl)
                val rowSubtitle = n0_2.T(2131820611, composerImpl)

                // Remembered click handler for the row
                composerImpl.g0(1485286828)
                // A new GuardedFunctionLambda is built only when onAction differs from the stored
                // one or the slot still holds the H.l_2.C sentinel. Otherwise the stored instance
                // is reused, so onRowClick keeps the same identity across recompositions.
                val actionChanged = composerImpl.f(onAction)
                var rememberedClick = composerImpl.J()
                if (actionChanged || rememberedClick === H.l_2.C) {
                    rememberedClick = androidx.compose.runtime.GuardedFunctionLambda(onAction, 24)
                    composerImpl.t0(rememberedClick)
                }
                val onRowClick = rememberedClick as Function0<*>
                composerImpl.t(false)
                // This row gets a title, a subtitle, no third text and the remembered click
                // handler.
                i_2.Q(rowTitle, rowSubtitle, null, onRowClick, 0L, 0L, composerImpl, 0, 52)

                // A null status (no account data) shares the NO_PATRON branch and shows the
                // become-a-patron link row. PRIVILEGED and any other status draw
                // nothing. Every branch still opens its own g0 key and pairs it with t(false), so
                // a new status should follow the same pattern.
                val status = (resource.data as Account?)?.patronStatus
                when (status) {
                    // An active patron gets a row with three strings and a null click handler, so
                    // this row has no action.
                    ContentType.ACTIVE_PATRON -> {
                        composerImpl.g0(1485287041)
                        i_2.Q(
                            n0_2.T(2131820609, composerImpl), n0_2.T(2131820608, composerImpl),
                            n0_2.T(2131820607, composerImpl), null, 0L, 0L, composerImpl, 0, 56
                        )
                        composerImpl.t(false)
                    }
                    ContentType.PRIVILEGED -> {
                        composerImpl.g0(1485287418)
                        composerImpl.t(false)
                    }
                    null, ContentType.NO_PATRON -> {
                        composerImpl.g0(1485287520)
                        val linkTitle = n0_2.T(2131820606, composerImpl)
                        val linkSubtitle = n0_2.T(2131820605, composerImpl)
                        // The link row passes AppColors.accent for both colour arguments, unlike
                        // the other rows, which pass 0L.
                        val openLink = D7.b_2(platformHandler, 2)
                        val linkColor = AppColors.accent
                        i_2.Q(linkTitle, linkSubtitle, null, openLink, linkColor, linkColor, composerImpl, 0, 4)
                        composerImpl.t(false)
                    }
                    else -> {
                        composerImpl.g0(1485288052)
                        composerImpl.t(false)
                    }
                }
                // A weighted element with factor 1.0f in the column sits between the status rows
                // and the footer.
                androidx.compose.foundation.layout.a_2.d(w_2.a(columnScope, modifier, 1.0f), composerImpl)

                // Footer row with the two text links
                val footerModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2.d(modifier), padding, 0.0f, 2
                )
                composerImpl.g0(693286680)
                val footerRowPolicy = d0_2.a(rowArrangement, S.a_2.L, composerImpl)
                composerImpl.g0(-1323940314)
                val footerKeyHash = composerImpl.N
                val footerLocals = composerImpl.o()
                val footerContent = androidx.compose.ui.layout.a_2.l(footerModifier)
                if (!applierValid) {
                    o_2.I()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.g0(composerImpl, footerRowPolicy, setMeasurePolicy)
                P1.H_2.g0(composerImpl, footerLocals, setLocals)
                if (composerImpl.M || composerImpl.J() != footerKeyHash) {
                    c.b_2.v(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
                }
                footerContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // Each footer link is text made clickable through its own callback; the weighted
                // element between them separates the two.
                val startLinkModifier = i_2.W(modifier, noInspectorInfo, ClickableModifierFactory(onStartLinkClick, 12))
                Y3_2.b(
                    n0_2.T(2131820610, composerImpl), startLinkModifier, textColor, n4.a_2.A0(14), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(typographyKey) as a4_2).b,
                    composerImpl, 3456, 0, 65520
                )
                androidx.compose.foundation.layout.a_2.d(rowScope.b(modifier, 1.0f, true), composerImpl)
                val endLinkModifier = i_2.W(modifier, noInspectorInfo, ClickableModifierFactory(onEndLinkClick, 13))
                Y3_2.b(
                    n0_2.T(2131820604, composerImpl), endLinkModifier, textColor, n4.a_2.A0(14), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.l(typographyKey) as a4_2).b,
                    composerImpl, 3456, 0, 65520
                )
                c.b_2.x(composerImpl, false, true, false, false)
                i_2.x(composerImpl, 0)

                // Version text
                val versionModifier = androidx.compose.foundation.layout.a_2.v(modifier, 0.0f, 0.0f, 0.0f, 20f, 7)
                // Falls back to "2.0" when getAppVersionInfo returns null or its versionName is null.
                val versionName = getAppVersionInfo(context)?.versionName ?: "2.0"
                // The version text uses AppColors.secondaryText instead of textColor and sits
                // below the footer as the column's last item.
                Y3_2.b(
                    n0_2.U(2131820646, arrayOf<Any>(versionName), composerImpl), versionModifier,
                    AppColors.secondaryText, n4.a_2.A0(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.l(typographyKey) as a4_2).c, composerImpl, 3120, 0, 65520
                )
                c.b_2.x(composerImpl, false, true, false, false)
                return
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as B_2
                    if (skippingComposer.G()) {
                        skippingComposer.a0()
                        return
                    }
                }
                // A null data list becomes an empty list, so an unloaded state takes the empty
                // branch instead of throwing. Non-list data throws on the cast.
                val items = (subject as UiState).data as List<*>?
                val list = items ?: emptyList<Any?>()
                val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier)
                val mainViewModel = secondary as MainViewModel
                val onItemClick = callback as Function2<*, *, *>
                val podcastsViewModel = owner as FetchedPodcastsViewModel
                // The account may be null and is passed on unchanged to the list content.
                val account = contextOrProgram as Account?
                val playerState = holder as MutableState<Any?>
                val composerImpl = composer as B_2

                // Column node
                composerImpl.g0(-483455358)
                val columnPolicy = v_2.a(S.a_2.O, composerImpl)
                composerImpl.g0(-1323940314)
                val columnKeyHash = composerImpl.N
                val columnLocals = composerImpl.o()
                val constructor = l_2.b
                val columnContent = androidx.compose.ui.layout.a_2.l(columnModifier)
                if (composerImpl.a !is androidx.compose.runtime.Applier<*>) {
                    o_2.I()
                }
                composerImpl.j0()
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.g0(composerImpl, columnPolicy, l_2.f)
                P1.H_2.g0(composerImpl, columnLocals, l_2.e)
                val setKeyHash = l_2.i
                if (composerImpl.M || composerImpl.J() != columnKeyHash) {
                    c.b_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                columnContent.J(c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.g0(2058660585)
                // The top bar is drawn in both the empty and the non-empty branch, with onAction
                // as its callback.
                CommonComposables.TopBar(onAction, composerImpl, 0)
                // An empty list draws i_2.q in the column scope. A non-empty list gets a
                // full-width element with weight 1.0f. Its content captures the list, both view
                // models, onItemClick, the account and playerState together.
                if (list.isEmpty()) {
                    composerImpl.g0(-1388169328)
                    i_2.q(columnScope, composerImpl, 6)
                    composerImpl.t(false)
                } else {
                    composerImpl.g0(-1388169267)
                    P1.H_2.f(
                        w_2.a(columnScope, androidx.compose.foundation.layout.d_2.d(modifier), 1.0f), null, null,
                        false, null, null, null, false,
                        u.o_2(list, mainViewModel, onItemClick, podcastsViewModel, account, playerState, 1),
                        composerImpl, 0, 254
                    )
                    composerImpl.t(false)
                }
                c.b_2.x(composerImpl, false, true, false, false)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skippingComposer = composer as B_2
                    if (skippingComposer.G()) {
                        skippingComposer.a0()
                        return
                    }
                }
                val composerImpl = composer as B_2

                // View model lookup through the current ViewModelStoreOwner
                composerImpl.g0(1890788296)
                // Composing this screen without a ViewModelStoreOwner in scope throws
                // IllegalStateException before anything is drawn.
                val storeOwner = n1.b_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = J4.b_2.p0(storeOwner, composerImpl)
                composerImpl.g0(1729797275)
                // An owner that implements HasDefaultViewModelProviderFactory supplies its own
                // creation extras. Any other owner gets m1.a_2.b.
                val extras = if (storeOwner is HasDefaultViewModelProviderFactory)
                    storeOwner.defaultViewModelCreationExtras else m1.a_2.b
                val viewModel = J4.b_2.M1(
                    SegmentScreenFavouriteViewModel::class.java, storeOwner, factory, extras, composerImpl
                )
                composerImpl.t(false)
                composerImpl.t(false)
                val favouriteViewModel = viewModel as SegmentScreenFavouriteViewModel
                // Both state values are cast to non-null UiState, so a null value in either one
                // throws here.
                val loadState = favouriteViewModel.favouriteState.value as UiState
                // Two separate states are read. loadState is only read and cast here, while
                // segmentsState decides which branch is drawn.
                val segmentsState = favouriteViewModel.favouriteUiState.value as UiState
                val account = subject as Account
                // The event effect is set up before the branch choice, so it runs whether the
                // favourites list is empty or not.
                OnEventEffect(app.screens.ScreenLambda(favouriteViewModel, 17, account) as Function2<*, *, *>, composerImpl, 0)
                // Null data counts as empty and leads to the EmptyState branch.
                val segments = (segmentsState.data as List<*>?) ?: emptyList<Any?>()
                if (segments.isNotEmpty()) {
                    composerImpl.g0(-1275458446)
                    // At most the first three segments are shown
                    val shown = if (segments.size > 2) segments.subList(0, 3) else segments
                    val mainViewModel = owner as MainViewModel
                    val onSegmentClick = holder as Function1<*, *>
                    // Each row has its own g0 and t(false) pair inside the outer pair. Every item
                    // must be a Program, or the cast throws in the middle of the loop.
                    shown.forEachIndexed { _, item ->
                        composerImpl.g0(-1275458308)
                        SegmentComposables.SegmentRow(
                            mainViewModel, item as Program, onSegmentClick, true, composerImpl, 3144, 0
                        )
                        composerImpl.t(false)
                    }
                    composerImpl.t(false)
                } else {
                    composerImpl.g0(-1275458001)
                    // The Context comes from contextOrProgram, which holds a Context only for kind
                    // 2; the same slot holds an Account? in kind 1.
                    val context = contextOrProgram as Context
                    // The three AuthPromptAction objects wrap onAction, secondary and callback with
                    // indices 0, 1 and 2. In kind 2, these map to the constructor's onAction,
                    // onSecondaryAction and onTertiaryAction.
                    SegmentComposables.EmptyState(
                        account, 2131231046, 2131820735,
                        AuthPromptAction(context, onAction, 0),
                        AuthPromptAction(context, secondary as Function0<*>, 1),
                        AuthPromptAction(context, callback as Function0<*>, 2),
                        false, composerImpl, 8, 64
                    )
                    composerImpl.t(false)
                }
                return
            }
        }
    }
}
