/*
 * Builds the podcasts program screen as a full-size column. It holds a weighted lazy list of the
 * loaded page's items with the program header on top, then a centred progress indicator only while
 * the detail request is loading. The column and the optional box are emitted with the same steps:
 * open groups, check the applier, create or reuse the node, set, then materialize. Both share one
 * node factory and the same updater setters. Every group opened here is closed before returning,
 * on both the loading and the idle path.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui

import runtime.*
import composeui.Alignments
import composeui.MaterialTheme
import foundation.BoxLayout
import foundation.ColumnLayout
import foundation.ColumnScopeObject
import foundation.ColumnWeights
import app.lambdas.ComposerHelpers
import internals.ComposeErrors
import lists.ListStates
import material.ProgressIndicators
import app.model.Account
import app.model.Page
import app.model.Program
import node.ComposeNodeUpdater
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import app.ui.common.ConnectivityScreens
import uistate.UiState
import updater.ComposerUpdater

class PodcastsScreenContent(
    @JvmField val uiState: UiState,
    @JvmField val viewModel: PodcastsProgramViewModel,
    @JvmField val program: Program?,
    @JvmField val mainViewModel: MainViewModel,
    @JvmField val onRetry: Function0<*>?,
    @JvmField val tint: Long,
    @JvmField val episodes: List<*>?,
    @JvmField val onEpisodeClick: Function2<*, *, *>?,
    @JvmField val callbacks: Account?,
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(m: Composer, mask: Int) {
        // Skips only when bits 0xb of mask equal 2 and the composer is skipping. mask = 2 or 6
        // gives 2 and may skip, while mask = 3 gives 3 and redraws.
        if ((mask and 0xb) == 2 && (m as Composer).isSkipping()) {
            (m as Composer).skipToGroupEnd()
        } else {
            val baseModifier = MaterialTheme.INSTANCE
            val fillModifier = androidx.compose.foundation.layout.d_2.c(baseModifier)
            val composer = m as Composer
            // Column layout node holding the list and the loading indicator.
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = ColumnLayout.measurePolicy(Alignments.start, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val factory = ComposeNodeUpdater.nodeFactory
            val materializer = androidx.compose.ui.layout.a_2.l(fillModifier)
            // The applier check is done once, and its result is reused for the box below, since
            // both nodes go through the same composer.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeNodeUpdater.setMeasurePolicy
            ComposerUpdater.set(composer, measurePolicy, setMeasurePolicy)
            val setLocals = ComposeNodeUpdater.setLocals
            ComposerUpdater.set(composer, locals, setLocals)
            val setKeyHash = ComposeNodeUpdater.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposerHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposerHelpers.materialize(
                0,
                materializer,
                ComposerHelpers.updater(composer, "composer", composer),
                composer,
                2058660585,
            )
            val columnScope = ColumnScopeObject.INSTANCE
            // A missing page, or one without embedded items, yields an empty list. The header is
            // still handed to the list, and only the per-item run is empty.
            val page = uiState.data as Page<*>?
            val list = page?.getEmbeddedItems()
            val items = list ?: emptyList<Any?>()
            // The same list state goes to the lazy column and to the call after the loading group,
            // so both act on one state object.
            val listState = ListStates.rememberListState(0, composer, 3)
            // Weight 1 makes the list take the height left in the column, so the unweighted
            // loading box below still gets its own height.
            val weightedModifier = ColumnWeights.weight(columnScope, baseModifier, 1.0f)
            val content = LazyColumnContent(
                items,
                program,
                mainViewModel,
                onRetry,
                tint,
                episodes,
                onEpisodeClick,
                callbacks,
            )
            ComposerUpdater.lazyColumn(
                weightedModifier,
                listState,
                null,
                false,
                null,
                null,
                null,
                false,
                content,
                composer,
                0,
                252,
            )
            // This group wraps the conditional box, so its presence or absence stays inside one
            // group. It is closed after the if, whether or not the box was emitted.
            composer.startReplaceableGroup(1809638575)
            val podcastsViewModel = viewModel
            // Loading indicator below the list while a page is being fetched.
            if ((podcastsViewModel.detailState.value as UiState).isLoading) {
                val boxModifier = androidx.compose.foundation.layout.a_2.t(
                    androidx.compose.foundation.layout.d_2.d(baseModifier),
                    0.0f,
                    10f,
                    1,
                )
                val alignment = Alignments.center
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayout.measurePolicy(alignment, false, composer)
                composer.startReplaceableGroup(-1323940314)
                val boxKeyHash = composer.compoundKeyHash
                val boxLocals = composer.currentLocals()
                val boxMaterializer = androidx.compose.ui.layout.a_2.l(boxModifier)
                if (!hasApplier) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(composer, boxPolicy, setMeasurePolicy)
                ComposerUpdater.set(composer, boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    ComposerHelpers.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                ComposerHelpers.materialize(
                    0,
                    boxMaterializer,
                    ComposerHelpers.updater(composer, "composer", composer),
                    composer,
                    2058660585,
                )
                ProgressIndicators.circular(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                // Closes the box's node and groups before the outer conditional group ends.
                ComposerHelpers.endNodeGroups(composer, false, true, false, false)
            }
            composer.endGroup(false)
            // Receives the list state and a kind-2 PodcastsCallback bound to the podcasts view
            // model. It runs after the loading group is closed, on every composition that is not
            // skipped.
            E0.i_2.z(0, listState, composer, PodcastsCallback(podcastsViewModel, 2))
            // Closes the column's node and groups opened at the top, balancing the column setup.
            ComposerHelpers.endNodeGroups(composer, false, true, false, false)
        }
    }
}
