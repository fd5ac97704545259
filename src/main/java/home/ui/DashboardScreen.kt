/*
 * Builds the dashboard screen as a Compose body: J receives a scope, the composer and a change
 * bitmask, then emits a background box, a header with the current and next program, and a bottom
 * column for the dashboard content. Both programs come from mainViewModel.currentScheduleState,
 * whose UiState data is a Pair holding the current Schedule first and the next one second. The
 * bottom column is driven by dashboardViewModel.state and drawn through MainScreenContent, which
 * receives the callbacks. Every layout node is emitted by the same fixed call sequence, and each
 * c.b_2.w call is matched by a later c.b_2.x call, innermost first, so the order of those calls
 * decides how the nodes nest.
 */
package home.ui

import H.*
import A.h_2
import B.n0_2
import D6.c_2
import E.Y3_2
import E0.i_2
import E6.o_2
import E6.p_2
import H.B_2
import H.C_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import P1.H_2
import layout.LayoutWeightElement
import androidx.compose.ui.platform.r_2
import m0.l_2
import app.model.Account
import app.main.ui.PlaylistReorderLambda
import app.ui.MainScreenContent
import pl.mirilix.dashboard.DashboardViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import app.model.Schedule
import app.ui.dialog2.formatTime
import composables.Composables
import layouthelpers.ColumnHelpers
import mappers.MediaMetadataMappers
import app.ui.theme.AppColors
import uistate.UiState
import theme.AppFonts
import ui.layout.d0_2
import ui.layout.g_2
import ui.layout.q_2
import ui.layout.v_2
import ui.layout.w_2
import ui.layout.x_2
import app.typeface.D_2

/**
 * Three-argument composable body that lays out the dashboard. The ten constructor values are only
 * read inside J; everything except dashboardViewModel is forwarded unchanged to MainScreenContent
 * at the bottom.
 */
class DashboardScreen(
    val mainViewModel: MainViewModel,
    val dashboardViewModel: DashboardViewModel,
    val onStationSelected: (Any?) -> Unit,
    val onPlaylistSelected: (Any?) -> Unit,
    val onSearchQueryChanged: (Any?) -> Unit,
    val onPlayerAction: (Any?, Any?) -> Unit,
    val navigationState: Account?,
    val onBackClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onSettingsClicked: () -> Unit
) : p_2<Any?>(3), c_2 {
    /**
     * Either skips the whole body or emits every node below in order, and returns Unit on both
     * paths. The scope argument is never read.
     */
    override fun J(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The body is skipped only when the masked bits equal exactly 16 and G() also returns
        // true. For example, changed = 0x10 gives 0x10 and 0x51 = 16, which can skip, while
        // changed = 0x11 gives 17, so the body always runs.
        if ((changed and 0x51) == 16 && (composer as B_2).G()) {
            composer.a0()
        } else {
            C_2.a
            // base is the starting value that every modifier below is built from, including the
            // weight element and spacers.
            val base = S.m_2.c
            val squareModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.d(base), 1.0f)
            // Carries mainViewModel into the box modifier as the third argument of i_2.W.
            val modifierFactory = PlaylistReorderLambda(mainViewModel, 6)
            val boxModifier = i_2.W(squareModifier, r_2.U, modifierFactory)
            val composerImpl = composer as B_2

            // Box with the program background
            composerImpl.g0(733328855)
            // Every node below follows the same steps. It reads the key hash and locals before the
            // node exists, then checks the applier, then either calls n with nodeFactory or calls
            // v0, then sets the policy and locals, and only then starts its content.
            val boxPolicy = q_2.c(S.a_2.C, false, composerImpl)
            composerImpl.g0(-1323940314)
            val boxKeyHash = composerImpl.N
            val boxLocals = composerImpl.o()
            val nodeFactory = l_2.b
            val boxContent = androidx.compose.ui.layout.a_2.l(boxModifier)
            // Checked once here and reused by every nested node. If a is not an Applier, o_2.I()
            // runs and a NullPointerException is thrown before anything is emitted.
            val hasApplier = composerImpl.a is Applier<*>
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            val setMeasurePolicy = l_2.f
            H_2.g0(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocalMap = l_2.e
            H_2.g0(composerImpl, boxLocals, setLocalMap)
            val setKeyHash = l_2.i
            // The key hash setter runs only when M is true or when J() no longer equals the hash
            // read before the node was started.
            if (composerImpl.M || composerImpl.J() != boxKeyHash) {
                c.b_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            c.b_2.w(0, boxContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // Null when currentScheduleState has no data or no first entry. i_2.N is then called with a null
            // image.
            val backgroundImage = (((mainViewModel.currentScheduleState.value as UiState).data as Pair<*, *>?)?.first as Schedule?)?.image
            i_2.N(null, backgroundImage, false, false, composerImpl, 0, 13)
            J4.b_2.A(true, false, composerImpl, 6, 2)
            // Used twice: as the main column's padding and as the spacer width between the
            // current-program column and the player controls.
            val padding = 20f
            val mainColumnModifier = androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.layout.d_2.c(base), padding)

            // Main column
            composerImpl.g0(-483455358)
            g_2.a
            val top = S.a_2.O
            val mainColumnPolicy = v_2.a(top, composerImpl)
            composerImpl.g0(-1323940314)
            val mainColumnKeyHash = composerImpl.N
            val mainColumnLocals = composerImpl.o()
            val mainColumnContent = androidx.compose.ui.layout.a_2.l(mainColumnModifier)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, mainColumnPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, mainColumnLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != mainColumnKeyHash) {
                c.b_2.v(mainColumnKeyHash, composerImpl, mainColumnKeyHash, setKeyHash)
            }
            c.b_2.w(0, mainColumnContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val columnScope = x_2.a
            // Draws the drawable resource at size 40f, above a spacer built with the same 1.0f
            // value used as the row weight.
            androidx.compose.foundation.a_2.b(o_2.K(2131231050, composerImpl), null,
                androidx.compose.foundation.layout.d_2.k(base, 40f), null, null, 0.0f, null, composerImpl, 440, 120)
            androidx.compose.foundation.layout.a_2.d(w_2.a(columnScope, base, 1.0f), composerImpl)

            // Column with the schedule and player controls
            val infoModifier = androidx.compose.foundation.layout.d_2.d(base)
            // ColumnHelpers.startColumn takes both group keys, -483455358 and -1323940314, which
            // the other columns pass in two separate g0 calls, so it must be called where those
            // two g0 calls would otherwise go.
            val infoPolicy = ColumnHelpers.startColumn(composerImpl, -483455358, top, composerImpl, -1323940314)
            val infoKeyHash = composerImpl.N
            val infoLocals = composerImpl.o()
            val infoContent = androidx.compose.ui.layout.a_2.l(infoModifier)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, infoPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, infoLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != infoKeyHash) {
                c.b_2.v(infoKeyHash, composerImpl, infoKeyHash, setKeyHash)
            }
            c.b_2.w(0, infoContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)

            // Row: current program and player controls
            val rowModifier = androidx.compose.foundation.layout.d_2.d(base)
            val verticalAlignment = S.a_2.M
            composerImpl.g0(693286680)
            val rowPolicy = d0_2.a(g_2.a, verticalAlignment, composerImpl)
            composerImpl.g0(-1323940314)
            val rowKeyHash = composerImpl.N
            val rowLocals = composerImpl.o()
            val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, rowPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, rowLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != rowKeyHash) {
                c.b_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            c.b_2.w(0, rowContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val scheduleState = mainViewModel.currentScheduleState
            // Reads the same state as the background image, so the header and the background
            // follow the same first Schedule, and both are null together.
            val current = ((scheduleState.value as UiState).data as Pair<*, *>?)?.first as Schedule?
            if (!(1.0f > 0.0)) {
                val message = c.b_2.n("invalid weight ", 1.0f, "; must be greater than zero").toString()
                throw IllegalArgumentException(message)
            }
            val weightElement = LayoutWeightElement(1.0f, true)
            base.then(weightElement)

            // Column: current program, weighted to fill the row
            composerImpl.g0(-483455358)
            val currentPolicy = v_2.a(top, composerImpl)
            composerImpl.g0(-1323940314)
            C_2.a
            val currentKeyHash = composerImpl.N
            val currentLocals = composerImpl.o()
            // The content of the current column is built from weightElement itself, so this column
            // carries the 1.0 weight inside the row.
            val currentContent = androidx.compose.ui.layout.a_2.l(weightElement)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, currentPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, currentLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != currentKeyHash) {
                c.b_2.v(currentKeyHash, composerImpl, currentKeyHash, setKeyHash)
            }
            c.b_2.w(0, currentContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val currentLabel = n0_2.T(2131820738, composerImpl)
            val highlight = AppColors.highlight
            val border = 1f
            // Draws a 1f border in the highlight color, then pads the label by the same 1f so the
            // text stays clear of the border.
            val currentLabelModifier = androidx.compose.foundation.layout.a_2.r(
                androidx.compose.foundation.a_2.e(base, highlight, h_2.a(border)), border)
            val labelTextColor = X.q_2.c
            val labelSize = n4.a_2.A0(10)
            val bodyFamily = AppFonts.body
            val bold = D_2.K
            Y3_2.b(currentLabel, currentLabelModifier, labelTextColor, labelSize, null, bold, bodyFamily, n4.a_2.z0(0.4), null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                12782976, 0, 130832)
            // Falls back to an empty string when there is no current Schedule, no program or no
            // title, so the title text is never null.
            val currentTitle = current?.program?.title ?: ""
            val titleModifier = androidx.compose.foundation.layout.d_2.d(base)
            val textColor = X.q_2.d
            Y3_2.b(currentTitle, titleModifier, textColor, n4.a_2.A0(26), null, bold, AppFonts.title, 0L, null, null, 0L, 2, false, 2, 0, null, null, composerImpl,
                200112, 3120, 120720)
            // Matches the w call of the current-program column; the spacer and player controls
            // that follow sit directly in the row.
            c.b_2.x(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.n(base, padding), composerImpl)
            // The controls receive mainViewModel together with a track built by createLiveTrack
            // from four null arguments.
            Composables.playerControls(null, 66, 0, mainViewModel, MediaMetadataMappers.createLiveTrack(null, null, null, null), null, null, null, null, false, false,
                2131231199, 2131231194, 2131230982, null, composerImpl, 805343280, 0, 17893)
            // Matches the row's w call; the 32f spacer and the next-program column that follow sit
            // in the info column under the row.
            c.b_2.x(composerImpl, false, true, false, false)
            androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.e(base, 32f), composerImpl)

            // Column: next program
            val nextModifier = androidx.compose.foundation.layout.d_2.d(base)
            composerImpl.g0(-483455358)
            val nextPolicy = v_2.a(top, composerImpl)
            composerImpl.g0(-1323940314)
            val nextKeyHash = composerImpl.N
            val nextLocals = composerImpl.o()
            val nextContent = androidx.compose.ui.layout.a_2.l(nextModifier)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, nextPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, nextLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != nextKeyHash) {
                c.b_2.v(nextKeyHash, composerImpl, nextKeyHash, setKeyHash)
            }
            c.b_2.w(0, nextContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // Takes the second element of the Pair. When data is null, next is null and both texts
            // below use their fallbacks.
            val next = ((scheduleState.value as UiState).data as Pair<*, *>?)?.second as Schedule?
            Y3_2.b(n0_2.T(2131820737, composerImpl) + " " + formatTime(next?.start_at),
                androidx.compose.foundation.layout.a_2.r(androidx.compose.foundation.a_2.e(base, textColor, h_2.a(border)), border),
                AppColors.primary, n4.a_2.A0(10), null, bold, bodyFamily, n4.a_2.z0(0.4), null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 12782592, 0, 130832)
            val nextTitle = next?.program?.title ?: ""
            Y3_2.b(nextTitle, androidx.compose.foundation.layout.d_2.d(base), textColor, n4.a_2.A0(14), null, D_2.J, bodyFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 200112, 0, 130960)
            // These four calls match, in order, the w calls of the next-program column, the info
            // column, the main column and the background box.
            c.b_2.x(composerImpl, false, true, false, false)
            c.b_2.x(composerImpl, false, true, false, false)
            c.b_2.x(composerImpl, false, true, false, false)
            c.b_2.x(composerImpl, false, true, false, false)

            // Column: dashboard content
            val bottomModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.d(base), 0.0f,
                0.0f, 0.0f, 16f, 7)
            // Because the box was matched at the previous line, this column is a sibling of the
            // box at the top level, not a child of it.
            val bottomPolicy = ColumnHelpers.startColumn(composerImpl, -483455358, S.a_2.P, composerImpl, -1323940314)
            C_2.a
            val bottomKeyHash = composerImpl.N
            val bottomLocals = composerImpl.o()
            val bottomContent = androidx.compose.ui.layout.a_2.l(bottomModifier)
            if (!hasApplier) {
                o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            H_2.g0(composerImpl, bottomPolicy, setMeasurePolicy)
            H_2.g0(composerImpl, bottomLocals, setLocalMap)
            if (composerImpl.M || composerImpl.J() != bottomKeyHash) {
                c.b_2.v(bottomKeyHash, composerImpl, bottomKeyHash, setKeyHash)
            }
            c.b_2.w(0, bottomContent, c.b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // contentState is passed to mainContent as is. Its value is read again inside the
            // lambda each time the lambda runs.
            val contentState = dashboardViewModel.state
            // mainContent receives the dashboard content state together with the content lambda, which
            // draws the loaded state's sections (MainScreenContent). Every callback from this screen is
            // forwarded into it unchanged.
            Composables.mainContent(contentState, false,
                n0_2.t(composerImpl, 436201655, { _: Any?, content: Any?, contentChanged: Any? ->
                    MainScreenContent(contentState.value, mainViewModel, onStationSelected, onPlaylistSelected, onSearchQueryChanged,
                        onPlayerAction, navigationState, onBackClicked, onRetryClicked, onSettingsClicked).invoke(content, contentChanged)
                }),
                null, composerImpl, 432, 8)
            // Matches the bottom column's w call, which leaves no node open when J returns.
            c.b_2.x(composerImpl, false, true, false, false)
            C_2.a
        }
        return Unit
    }
}
