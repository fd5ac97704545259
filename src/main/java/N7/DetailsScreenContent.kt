/*
 * Builds the scrollable content of the episode details screen: a cover header with the first
 * category, a back-button row with a badge for episode.id, title and subtitle, an actions row, the
 * date and length line, an optional linkified description, related programs and, when the loaded
 * details carry a playlist, a songs section. All work happens in J, which either skips or emits
 * every layout node through one repeated setup sequence, followed later by matching trailing
 * calls. Data comes from the constructor values, uiState and model.details. Taps go to onAction,
 * onBackClick and PlaylistReorderLambda on mainViewModel.
 */
package N7

import E.*
import u.*
import H.*
import E0.DetailsComposables
import app.main.ui.PlaylistReorderLambda
import J4.PodcastComponents
import M4.UiUtils
import android.content.Context
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ui.dialog2.PlayPauseButton
import app.ui.dialog2.formatDate
import app.ui.common.HorizontalWeightSpacer
import c.b_2
import uistate.UiState
import app.model.Account
import app.model.PodcastList
import app.model.Podcast
import app.model.Program
import app.model.Song
import java.util.Locale
import p4.TextUtils
import pl.mirilix.content.details.DetailsViewModel
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.foundation.clickable
import app.compose2.ClickableModifierFactory
import app.ui.theme.AppColors

/**
 * Content of the scrollable column on the podcast details screen.
 */
class DetailsScreenContent(
    val episode: Podcast,
    val subtitle: String?,
    val model: DetailsViewModel,
    val account: Account?,
    val onAction: Function2<*, *, *>,
    val backgroundColor: Long,
    val onBackClick: Function0<*>,
    val mainViewModel: MainViewModel,
    val playerState: PodcastList?,
    val uiState: UiState,
    val podcastsViewModel: FetchedPodcastsViewModel,
    val relatedItems: List<Program>?
) : E6.p_2<Any?>(3), D6.c_2 {

    /**
     * Always returns Unit. It emits nothing new only when bits 0x51 of changedArg equal exactly 16
     * and composer.G() returns true; then a0() is the only call. For example, changed = 16 gives
     * 16 and 0x51 = 16, so G() decides. Changed = 17 gives 17, so the whole tree is emitted again.
     */
    override fun J(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as androidx.compose.runtime.Composer
        // changedArg must be a Number and composerArg a Composer; any other type fails here with
        // ClassCastException before anything is emitted.
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as H.B_2).G()) {
            (composer as H.B_2).a0()
        } else {
            // Every modifier in the method starts from this one base value. Each node derives its
            // own chain from it, so no node's padding or size carries over to another.
            val modifier = S.m_2.c
            val columnModifier = d_2.d(modifier)
            // A tap on the column opens the episode's program (when it has one).
            val clickHandler = { m: Any?, _: Any?, _: Any? ->
                (m as androidx.compose.ui.Modifier).clickable { episode.primaryProgram?.let { (onAction as (Program, Podcast) -> Unit)(it, episode) } }
            }
            // The same inspectorInfo is reused when the back button's click modifier is built
            // through E0.i_2.W.
            val inspectorInfo = androidx.compose.ui.platform.r_2.U
            // The outer column gets the click behaviour through E0.i_2.W. A tap anywhere on it
            // that no child consumes can therefore reach onAction.
            val contentModifier = E0.i_2.W(columnModifier, inspectorInfo, clickHandler)
            val composerImpl = composer as H.B_2
            composerImpl.g0(-483455358)
            val verticalAlignment = S.a_2.O
            val columnPolicy = u.v_2.a(verticalAlignment, composerImpl)
            composerImpl.g0(-1323940314)
            val columnHash = composerImpl.N
            val columnLocals = composerImpl.o()
            // nodeFactory, and setMeasurePolicy, setLocals and setHash below, are read once and
            // reused by the column, header, back row, back button, actions row and both action
            // cells. From the footer onward, each node reads fresh values from m0.l_2 instead.
            val nodeFactory = m0.l_2.b
            val columnContent = androidx.compose.ui.layout.a_2.l(contentModifier)
            // The applier is read a single time. Every later check up to the footer tests this
            // same captured value, while the footer and songs nodes call composerImpl.B() each
            // time.
            val applier = composerImpl.a
            // If the applier is not an androidx.compose.runtime.Applier, the method stops here with NullPointerException. The
            // same check is repeated before every node below.
            if (applier !is androidx.compose.runtime.Applier<*>) {
                E6.o_2.I()
                throw NullPointerException()
            }
            // Each node repeats the same steps in the same order: the applier check, j0(),
            // n(factory) or v0() depending on the M flag, the measure policy, the locals, the
            // conditional hash write, and finally b_2.w with the node's content. Keeping that
            // order matters when adding a node.
            composerImpl.j0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.v0()
            }
            val setMeasurePolicy = m0.l_2.f
            P1.H_2.g0(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = m0.l_2.e
            P1.H_2.g0(composerImpl, columnLocals, setLocals)
            val setHash = m0.l_2.i
            // The hash is written only when the M flag is set or J() returns something other than
            // the value captured before the node. Unchanged nodes skip this write.
            if (composerImpl.M || composerImpl.J() != columnHash) {
                b_2.v(columnHash, composerImpl, columnHash, setHash)
            }
            b_2.w(0, columnContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)

            // Header with the cover image
            val headerModifier = a_2.f(d_2.d(modifier), 1.0f)
            composerImpl.g0(733328855)
            val topStart = S.a_2.C
            val headerPolicy = u.q_2.c(topStart, false, composerImpl)
            composerImpl.g0(-1323940314)
            val headerHash = composerImpl.N
            val headerLocals = composerImpl.o()
            val headerContent = androidx.compose.ui.layout.a_2.l(headerModifier)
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
            P1.H_2.g0(composerImpl, headerPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, headerLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != headerHash) {
                b_2.v(headerHash, composerImpl, headerHash, setHash)
            }
            b_2.w(0, headerContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // Shows episode.image as the cover image. The remaining arguments are fixed, so
            // nothing else about the image depends on the episode.
            E0.i_2.N(null, episode.image, false, false, composerImpl, 0, 13)
            val color = backgroundColor
            // The first argument is derived from backgroundColor with 0.0f and the second is
            // backgroundColor itself. That same color also fills the back-button circle and the
            // badge below.
            PodcastComponents.GradientOverlay(X.q_2.c(color, 0.0f), color, composerImpl, 0)
            // A null categories list, an empty list, or a null name on the first category all end
            // up as an empty category line rather than a missing node.
            val category = episode.categories?.firstOrNull()?.name
            val categoryText = category ?: ""
            val categoryModifier = boxScope.a(d_2.d(modifier), S.a_2.J)
            // These two values are reused throughout: 32f serves as side padding, circle size and
            // title and description insets, and 20f as the category padding and the gap around
            // related programs.
            val horizontalPadding = 32f
            val verticalSpacing = 20f
            val categoryPadded = a_2.s(categoryModifier, horizontalPadding, verticalSpacing)
            val white = X.q_2.d
            val categorySize = n4.a_2.A0(12)
            val categoryStyle = E.I0_2.B(composerImpl).c
            E.Y3_2.b(categoryText, categoryPadded, white, categorySize, null, null, null, 0L, null, E0.m_2.a(), 0L, 0,
                false, 0, 0, null, categoryStyle, composerImpl, 3456, 0, 65008)

            // Row with the back button and the number badge
            val rowModifier = a_2.r(d_2.d(modifier), horizontalPadding)
            composerImpl.g0(693286680)
            val arrangement = u.g_2.a
            val rowPolicy = u.d0_2.a(arrangement, S.a_2.L, composerImpl)
            composerImpl.g0(-1323940314)
            val rowHash = composerImpl.N
            val rowLocals = composerImpl.o()
            val rowContent = androidx.compose.ui.layout.a_2.l(rowModifier)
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
            P1.H_2.g0(composerImpl, rowPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, rowLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != rowHash) {
                b_2.v(rowHash, composerImpl, rowHash, setHash)
            }
            b_2.w(0, rowContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            val rowScope = u.f0_2.a
            // The back-button circle and the badge circle both use d_2.k with 32f and the same
            // circleShape, so changing horizontalPadding resizes them as well.
            val circleModifier = d_2.k(modifier, horizontalPadding)
            val circleShape = A.h_2.a
            val backButtonModifier = androidx.compose.foundation.a_2.e(circleModifier, color, circleShape)
            composerImpl.g0(733328855)
            val backPolicy = u.q_2.c(topStart, false, composerImpl)
            composerImpl.g0(-1323940314)
            val backHash = composerImpl.N
            val backLocals = composerImpl.o()
            val backContent = androidx.compose.ui.layout.a_2.l(backButtonModifier)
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
            P1.H_2.g0(composerImpl, backPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, backLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != backHash) {
                b_2.v(backHash, composerImpl, backHash, setHash)
            }
            b_2.w(0, backContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // onBackClick is cast to () -> Unit and wrapped in ClickableModifierFactory. Only the
            // inner image inside the circle carries this click, not the circle node itself.
            androidx.compose.foundation.a_2.c(
                P1.H_2.o0(2131230981, composerImpl), B.n0_2.T(2131820575, composerImpl),
                E0.i_2.W(a_2.r(d_2.c(modifier), 4f), inspectorInfo,
                    ClickableModifierFactory(onBackClick as () -> Unit, 22)),
                null, 0.0f, null, composerImpl, 0, 120
            )
            // Each node opened above is later followed by matching trailing calls such as this
            // one. Moving a node into or out of a container means moving its trailing call too, or
            // later nodes end up under the wrong parent.
            b_2.x(composerImpl, false, true, false, false)
            (@androidx.compose.runtime.Composable { with(rowScope) { HorizontalWeightSpacer() } } as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 1)
            DetailsComposables.CircleLabel(
                androidx.compose.foundation.a_2.e(d_2.k(modifier, horizontalPadding), color, circleShape),
                episode.id, white, composerImpl, 384, 0
            )
            b_2.x(composerImpl, false, true, false, false)
            b_2.x(composerImpl, false, true, false, false)

            // Uppercasing with Locale.ROOT keeps the title the same on every device, whatever the
            // device locale. A null title becomes an empty text node.
            val titleText = episode.title?.uppercase(Locale.ROOT) ?: ""
            val titleModifier = a_2.t(d_2.d(modifier), horizontalPadding, 0.0f, 2)
            val titleSize = n4.a_2.A0(30)
            val titleStyle = E.I0_2.B(composerImpl).b
            E.Y3_2.b(titleText, titleModifier, white, titleSize, null, null, null, 0L, null, E0.m_2.a(), 0L, 0, false,
                0, 0, null, titleStyle, composerImpl, 3504, 0, 65008)
            // This line shows episode.subTitle. The constructor's subtitle is shown later as the
            // description, so the two can differ.
            val episodeSubtitle = episode.subTitle ?: ""
            val subtitleModifier = a_2.s(d_2.d(modifier), horizontalPadding, 16f)
            val subtitleSize = n4.a_2.A0(12)
            val subtitleStyle = E.I0_2.B(composerImpl).c
            E.Y3_2.b(episodeSubtitle, subtitleModifier, white, subtitleSize, null, null, null, 0L, null,
                E0.m_2.a(), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, 3504, 0, 65008)
            b_2.x(composerImpl, false, true, false, false)

            // Row with the episode actions
            val actionsModifier = a_2.t(d_2.d(modifier), horizontalPadding, 0.0f, 2)
            val centerVertically = S.a_2.M
            composerImpl.g0(693286680)
            val actionsPolicy = u.d0_2.a(arrangement, centerVertically, composerImpl)
            composerImpl.g0(-1323940314)
            val actionsHash = composerImpl.N
            val actionsLocals = composerImpl.o()
            val actionsContent = androidx.compose.ui.layout.a_2.l(actionsModifier)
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
            P1.H_2.g0(composerImpl, actionsPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, actionsLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != actionsHash) {
                b_2.v(actionsHash, composerImpl, actionsHash, setHash)
            }
            b_2.w(0, actionsContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // Both action cells get rowScope.b with 1.0f and true. They are built identically,
            // which keeps the play button between two matching cells.
            val firstCellModifier = rowScope.b(d_2.d(modifier), 1.0f, true)
            val center = S.a_2.G
            composerImpl.g0(733328855)
            val firstCellPolicy = u.q_2.c(center, false, composerImpl)
            composerImpl.g0(-1323940314)
            val firstCellHash = composerImpl.N
            val firstCellLocals = composerImpl.o()
            val firstCellContent = androidx.compose.ui.layout.a_2.l(firstCellModifier)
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
            P1.H_2.g0(composerImpl, firstCellPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, firstCellLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != firstCellHash) {
                b_2.v(firstCellHash, composerImpl, firstCellHash, setHash)
            }
            b_2.w(0, firstCellContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // The first cell holds ActionButton, which receives account so it can behave
            // differently for a signed-out user (account null).
            PodcastComponents.ActionButton(mainViewModel, episode, white, account, composerImpl, 4552)
            b_2.x(composerImpl, false, true, false, false)
            // The play button gets the episode's primaryProgram as recording, which may be null.
            // Its player state comes from the constructor's playerState, not from mainViewModel
            // directly.
            val playable = episode.primaryProgram
            (@androidx.compose.runtime.Composable {
                PlayPauseButton(iconSize = 64, playerVM = mainViewModel, station = episode, episode = playerState,
                    recording = playable, author = null, playIcon = 2131231200, playingIcon = 2131231196, pauseIcon = 2131230983)
            } as (androidx.compose.runtime.Composer, Int) -> Unit)(composerImpl, 1)
            val secondCellModifier = rowScope.b(d_2.d(modifier), 1.0f, true)
            composerImpl.g0(733328855)
            val secondCellPolicy = u.q_2.c(center, false, composerImpl)
            composerImpl.g0(-1323940314)
            val secondCellHash = composerImpl.N
            val secondCellLocals = composerImpl.o()
            val secondCellContent = androidx.compose.ui.layout.a_2.l(secondCellModifier)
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
            P1.H_2.g0(composerImpl, secondCellPolicy, setMeasurePolicy)
            P1.H_2.g0(composerImpl, secondCellLocals, setLocals)
            if (composerImpl.M || composerImpl.J() != secondCellHash) {
                b_2.v(secondCellHash, composerImpl, secondCellHash, setHash)
            }
            b_2.w(0, secondCellContent, b_2.m(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // uiState.data must be a List or null, and any other type throws ClassCastException. A
            // null list falls back to r6.I_2.C before r6.G_2.v picks the Pair handed to
            // EpisodeActions.
            val pairs = uiState.data as List<*>?
            DetailsComposables.EpisodeActions(mainViewModel, r6.G_2.v(pairs ?: r6.I_2.C) as Pair<*, *>?,
                podcastsViewModel, account, episode, white, true, composerImpl, 1806920, 0)
            // These trailing calls belong to the actions row, its second cell and the containers
            // opened above it. Their count and order must stay in step with those setup sequences.
            composerImpl.t(false)
            composerImpl.t(true)
            composerImpl.w()
            composerImpl.w()
            composerImpl.w()
            composerImpl.v()
            composerImpl.w()
            composerImpl.w()

            // Publish date and duration in minutes
            val durationSeconds = episode.duration
            // The duration is divided by 60 and rounded down. For example, 185 gives 3.08, then 3,
            // and a null duration gives 0. Going through Float loses precision only for very large
            // values.
            val minutes = Math.floor(((durationSeconds?.toFloat() ?: 0.0f) / 60.0f).toDouble()).toFloat().toInt()
            // The Context comes from composerImpl.l and is cast, so UiUtils.minutesLabel can
            // choose the word that follows the number of minutes.
            val minutesLabel = UiUtils.minutesLabel(
                composerImpl.l(androidx.compose.ui.platform.P_2.b) as Context, minutes
            )
            // The result is the formatted publish date, a middle dot, the whole minutes and the
            // label. For 185 that reads as the date, then "· 3", then the label.
            val metaText = formatDate("dd MMMM yyyy", episode.publishedAt) + " \u00b7 " + minutes + " " +
                minutesLabel
            val metaBase = d_2.d(modifier)
            val metaPadding = 24f
            val metaModifier = a_2.s(metaBase, horizontalPadding, metaPadding)
            // The meta line uses this fixed color instead of white, which sets it apart from the
            // title and subtitle above.
            val metaColor = androidx.compose.ui.graphics.a_2.d(2583691263L)
            val metaSize = n4.a_2.A0(12)
            val metaStyle = E.I0_2.B(composerImpl).c()
            E.Y3_2.b(metaText, metaModifier, metaColor, metaSize, null, null, null, 0L, null, E0.m_2.a(), 0L, 0, false,
                0, 0, null, metaStyle, composerImpl, 3504, 0, 65008)

            // The g0 call before the condition and the w() call after it run whether or not the
            // description is shown, so the trailing calls stay balanced in both cases.
            composerImpl.g0(1698327723)
            val description = subtitle
            // The description comes from the constructor's subtitle, not from episode.subTitle
            // used above it. An empty string is treated the same as null, and no text node is
            // emitted for either.
            if (description != null && description.length != 0) {
                val descriptionModifier = a_2.v(d_2.d(modifier), horizontalPadding, 0.0f, horizontalPadding,
                    horizontalPadding, 2)
                val descriptionColor = H.l_2.c()
                val descriptionSize = n4.a_2.A0(14)
                val lineHeight = n4.a_2.A0(20)
                val descriptionStyle = E.I0_2.B(composerImpl).c()
                // Links are drawn in AppColors.linkColor() and underlined. The rest of the
                // description uses descriptionColor and a line height of 20 for a text size of 14.
                val linkStyle = androidx.compose.ui.text.SpanStyle(X.q_2.a(AppColors.linkColor()),
                    textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline)
                val textAlign = E0.m_2.a()
                TextUtils.LinkifiedText(descriptionModifier, subtitle, linkStyle, null, descriptionColor,
                    descriptionSize, null, null, null, 0L, null, textAlign, lineHeight, 0, false, 0, null, null,
                    descriptionStyle, composerImpl, 221190, 384, 255944)
            }
            composerImpl.w()

            // Related programs
            val footerModifier = androidx.compose.foundation.a_2.f(d_2.d(modifier), H.l_2.c())
            composerImpl.g0(733328855)
            val footerPolicy = u.q_2.c(topStart, false, composerImpl)
            composerImpl.g0(-1323940314)
            val footerHash = E6.o_2.D(composerImpl)
            val footerLocals = composerImpl.C()
            val footerFactory = m0.l_2.a()
            val footerContent = androidx.compose.ui.layout.a_2.l(footerModifier)
            if (composerImpl.B() !is androidx.compose.runtime.Applier<*>) {
                E6.o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.F()) {
                composerImpl.n(footerFactory)
            } else {
                composerImpl.v0()
            }
            P1.H_2.w(composerImpl)
            P1.H_2.g0(composerImpl, footerPolicy, m0.l_2.c())
            P1.H_2.g0(composerImpl, footerLocals, m0.l_2.d())
            val footerSetHash = m0.l_2.b()
            if (composerImpl.F() || composerImpl.V() != footerHash) {
                composerImpl.s0(footerHash)
                composerImpl.b(footerHash, footerSetHash)
            }
            H.X0_2.b(composerImpl)
            b_2.w(0, footerContent, H.X0_2.a(composerImpl), composerImpl, 2058660585)
            val relatedModifier = a_2.t(d_2.d(modifier), 0.0f, horizontalPadding, 1)
            // A1.d_2.s receives the two integer keys that the outer column passes to g0
            // separately, along with S.a_2.P. It returns the policy for the related column in one
            // call.
            val relatedPolicy = A1.d_2.s(composerImpl, -483455358, S.a_2.P, composerImpl, -1323940314)
            val relatedHash = E6.o_2.D(composerImpl)
            val relatedLocals = composerImpl.C()
            val relatedFactory = m0.l_2.a()
            val relatedContent = androidx.compose.ui.layout.a_2.l(relatedModifier)
            if (composerImpl.B() !is androidx.compose.runtime.Applier<*>) {
                E6.o_2.I()
                throw NullPointerException()
            }
            composerImpl.j0()
            if (composerImpl.F()) {
                composerImpl.n(relatedFactory)
            } else {
                composerImpl.v0()
            }
            P1.H_2.w(composerImpl)
            P1.H_2.g0(composerImpl, relatedPolicy, m0.l_2.c())
            P1.H_2.g0(composerImpl, relatedLocals, m0.l_2.d())
            val relatedSetHash = m0.l_2.b()
            if (composerImpl.F() || composerImpl.V() != relatedHash) {
                composerImpl.s0(relatedHash)
                composerImpl.b(relatedHash, relatedSetHash)
            }
            H.X0_2.b(composerImpl)
            b_2.w(0, relatedContent, H.X0_2.a(composerImpl), composerImpl, 2058660585)
            // As with the description, this key is set before the related-programs condition, and
            // w() runs after it on both branches.
            composerImpl.g0(-217345608)
            val related = relatedItems
            // A null or empty relatedItems list leaves out the header, the spacers and the items,
            // so the footer column stays empty.
            if (!related.isNullOrEmpty()) {
                a_2.d(d_2.e(modifier, verticalSpacing), composerImpl)
                E.Y3_2.b(B.n0_2.T(2131820933, composerImpl), null, AppColors.headerColor, n4.a_2.A0(12), null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, E.I0_2.B(composerImpl).a(), composerImpl, 3072, 0,
                    65522)
                a_2.d(d_2.e(modifier, 10f), composerImpl)
                // Each program becomes one item built from d_2.e(modifier, 54f) and its image,
                // followed by a gap of 20f. Only program.image is read, and these items pass no
                // click to onAction.
                for (program in related) {
                    DetailsComposables.ProgramItem(d_2.e(modifier, 54f), program.image, composerImpl, 6, 0)
                    a_2.d(d_2.e(modifier, verticalSpacing), composerImpl)
                }
            }
            // These trailing calls belong to the related column, the footer box and the outer
            // column. The songs section that follows is emitted after them.
            composerImpl.w()
            composerImpl.w()
            composerImpl.v()
            composerImpl.w()
            composerImpl.w()
            composerImpl.w()
            composerImpl.v()
            composerImpl.w()
            composerImpl.w()

            // Songs played in the episode
            val loadedPodcast = (model.details.value as UiState).data as Podcast?
            val songs = loadedPodcast?.playlist
            val currentAccount = account
            // hasFullAccess implies isLoggedIn. This leaves three cases: no account, an account
            // without isPatron, and a patron account.
            val isLoggedIn = currentAccount != null
            val hasFullAccess = currentAccount != null && currentAccount.isPatron
            // With no playlist, or an empty one, the whole songs box, its header and the prompt
            // are left out. This check also ensures that size - 1 below is never negative.
            if (!songs.isNullOrEmpty()) {
                val songsBoxModifier = d_2.d(modifier)
                composerImpl.g0(733328855)
                val songsBoxPolicy = u.q_2.c(topStart, false, composerImpl)
                composerImpl.g0(-1323940314)
                val songsBoxHash = E6.o_2.D(composerImpl)
                val songsBoxLocals = composerImpl.C()
                val songsBoxFactory = m0.l_2.a()
                val songsBoxContent = androidx.compose.ui.layout.a_2.l(songsBoxModifier)
                if (composerImpl.B() !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.F()) {
                    composerImpl.n(songsBoxFactory)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.w(composerImpl)
                P1.H_2.g0(composerImpl, songsBoxPolicy, m0.l_2.c())
                P1.H_2.g0(composerImpl, songsBoxLocals, m0.l_2.d())
                val songsBoxSetHash = m0.l_2.b()
                if (composerImpl.F() || composerImpl.V() != songsBoxHash) {
                    composerImpl.s0(songsBoxHash)
                    composerImpl.b(songsBoxHash, songsBoxSetHash)
                }
                H.X0_2.b(composerImpl)
                b_2.w(0, songsBoxContent, H.X0_2.a(composerImpl), composerImpl, 2058660585)
                val songsColumnModifier = androidx.compose.foundation.a_2.f(d_2.d(modifier), H.l_2.c())
                composerImpl.g0(-483455358)
                val songsColumnPolicy = u.v_2.a(verticalAlignment, composerImpl)
                composerImpl.g0(-1323940314)
                val songsColumnHash = E6.o_2.D(composerImpl)
                val songsColumnLocals = composerImpl.C()
                val songsColumnFactory = m0.l_2.a()
                val songsColumnContent = androidx.compose.ui.layout.a_2.l(songsColumnModifier)
                if (composerImpl.B() !is androidx.compose.runtime.Applier<*>) {
                    E6.o_2.I()
                    throw NullPointerException()
                }
                composerImpl.j0()
                if (composerImpl.F()) {
                    composerImpl.n(songsColumnFactory)
                } else {
                    composerImpl.v0()
                }
                P1.H_2.w(composerImpl)
                P1.H_2.g0(composerImpl, songsColumnPolicy, m0.l_2.c())
                P1.H_2.g0(composerImpl, songsColumnLocals, m0.l_2.d())
                val songsColumnSetHash = m0.l_2.b()
                if (composerImpl.F() || composerImpl.V() != songsColumnHash) {
                    composerImpl.s0(songsColumnHash)
                    composerImpl.b(songsColumnHash, songsColumnSetHash)
                }
                H.X0_2.b(composerImpl)
                b_2.w(0, songsColumnContent, H.X0_2.a(composerImpl), composerImpl, 2058660585)
                val songsHeader = B.n0_2.T(2131820755, composerImpl)
                val songsHeaderColor = H.l_2.b()
                val songsHeaderStyle = (composerImpl.l(E.b4_2.b) as E.a4_2).k
                val songsHeaderSize = n4.a_2.A0(12)
                E.Y3_2.b(songsHeader, a_2.s(modifier, metaPadding, metaPadding), songsHeaderColor, songsHeaderSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, songsHeaderStyle, composerImpl, 3504,
                    0, 65520)
                // Patron accounts list every song, none of them marked, and get no prompt below.
                if (hasFullAccess) {
                    composerImpl.g0(-233369486)
                    for (song in songs) {
                        DetailsComposables.SongRow(song, false, composerImpl, 8, 2)
                    }
                } else {
                    // Without full access only a preview is listed, its last entry marked as such
                    composerImpl.g0(-233369401)
                    // Other accounts see at most ten rows, with the last one marked. Size 1 shows
                    // songs[0] marked. Size 5 shows four rows plus songs[4] marked. Size 25 shows
                    // songs 0 to 8 plus songs[9] marked and hides the other fifteen.
                    val size = songs.size
                    val lastSong: Song
                    if (size == 1) {
                        composerImpl.g0(-233369279)
                        lastSong = songs[0]
                    } else if (size > 9) {
                        composerImpl.g0(-233369136)
                        composerImpl.g0(-233369136)
                        for (song in songs.subList(0, 9)) {
                            DetailsComposables.SongRow(song, false, composerImpl, 8, 2)
                        }
                        composerImpl.w()
                        lastSong = songs[9]
                    } else {
                        composerImpl.g0(-233368953)
                        composerImpl.g0(-233368953)
                        for (song in songs.subList(0, size - 1)) {
                            DetailsComposables.SongRow(song, false, composerImpl, 8, 2)
                        }
                        composerImpl.w()
                        lastSong = songs[size - 1]
                    }
                    // The marked row gets true and different integer arguments from the plain
                    // rows. It is always the one right after the rows listed in the branch above.
                    DetailsComposables.SongRow(lastSong, true, composerImpl, 56, 0)
                    composerImpl.w()
                }
                composerImpl.w()
                val viewModel = mainViewModel
                // The labelled run lets the patron branch leave through return@prompt before any
                // prompt is emitted. The two other branches assign every val and share the single
                // E.Y3_2.c call at the end.
                run prompt@{
                    val promptText: androidx.compose.ui.text.AnnotatedString
                    val promptColor: Long
                    val promptStyle: androidx.compose.ui.text.TextStyle
                    val promptSize: Long
                    val promptModifier: androidx.compose.ui.Modifier
                    val promptClick: PlaylistReorderLambda
                    if (!isLoggedIn) {
                        composerImpl.g0(-233368742)
                        // The prompt text is built from two parts, the first in
                        // AppColors.textColor and the second in the link color, and joined by
                        // TextUtils.annotatedString.
                        val loginPairs = arrayOf(
                            Pair(X.q_2.a(AppColors.textColor), 2131820757),
                            Pair(X.q_2.a(AppColors.linkColor()), 2131820758)
                        )
                        promptText = TextUtils.annotatedString(loginPairs, composerImpl)
                        promptColor = H.l_2.b()
                        promptStyle = (composerImpl.l(E.b4_2.b) as E.a4_2).c()
                        promptSize = n4.a_2.A0(12)
                        promptModifier = a_2.s(modifier, metaPadding, metaPadding)
                        // The integer passed to PlaylistReorderLambda is the only thing that tells
                        // the two prompt clicks apart: 3 here and 4 below.
                        promptClick = PlaylistReorderLambda(viewModel, 3)
                    } else {
                        // A patron account reaches this branch too, because it is logged in. It
                        // sets its own key and leaves without a prompt.
                        if (hasFullAccess) {
                            composerImpl.g0(-233366816)
                            return@prompt
                        }
                        composerImpl.g0(-233367758)
                        val accessPairs = arrayOf(
                            Pair(X.q_2.a(AppColors.textColor), 2131820756),
                            Pair(X.q_2.a(AppColors.linkColor()), 2131820760)
                        )
                        promptText = TextUtils.annotatedString(accessPairs, composerImpl)
                        promptColor = H.l_2.b()
                        promptStyle = (composerImpl.l(E.b4_2.b) as E.a4_2).c()
                        promptSize = n4.a_2.A0(12)
                        promptModifier = a_2.s(modifier, metaPadding, metaPadding)
                        // Apart from the two text ids, this branch differs from the signed-out one
                        // only in the integer 4, which PlaylistReorderLambda receives instead of
                        // 3.
                        promptClick = PlaylistReorderLambda(viewModel, 4)
                    }
                    // withClick attaches the chosen PlaylistReorderLambda to the padded modifier,
                    // so a tap anywhere on the prompt text triggers it.
                    E.Y3_2.c(promptText, DetailsComposables.withClick(promptModifier, promptClick), promptColor,
                        promptSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, promptStyle,
                        composerImpl, 3456, 0, 131056)
                }
                // These trailing calls match the songs column and the songs box, which are set up
                // only inside this branch, so they must stay inside it.
                composerImpl.w()
                composerImpl.w()
                composerImpl.v()
                composerImpl.w()
                composerImpl.w()
                composerImpl.w()
                composerImpl.v()
                composerImpl.w()
                composerImpl.w()
            }
        }
        // Both the skip path and the full build end here, and the caller receives Unit in either
        // case.
        return Unit
    }
}
