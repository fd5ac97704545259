/*
 * Draws the header part of the podcasts list. When a program is present, it emits a column node
 * and fills it with the program header, its leading and trailing actions, and the episode list
 * below. The column is built in a fixed order: open groups, check the applier, create or reuse the
 * node, then push the measure policy, locals and key hash, and materialize the modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui

import runtime.*
import androidx.compose.foundation.lazy.LazyItemScope
import composeui.Alignments
import composeui.MaterialTheme
import foundation.ColumnLayout
import functions.ComposeFunctions
import app.lambdas.ComposerHelpers
import internals.ComposeErrors
import B.n0_2 as ComposableLambdaFactory
import app.model.Program
import node.ComposeNodeUpdater
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import updater.ComposerUpdater
import widgets.TypeUtils

class LazyItemContent(
    @JvmField val program: Program?,
    @JvmField val model: MainViewModel,
    @JvmField val onRetry: Function0<*>?,
    @JvmField val tint: Long,
    @JvmField val items: List<*>?,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(item: LazyItemScope, m: Composer, mask: Int) {
        // Skips when bits 0x51 of mask equal 16 and the composer is skipping. mask = 16 and mask =
        // 18 both give 16 and may skip, while mask = 17 gives 17 and redraws.
        if ((mask and 0x51) == 16 && (m as Composer).isSkipping()) {
            (m as Composer).skipToGroupEnd()
        } else {
            val current = program
            // A null program emits no group or node at all, so there is also nothing to close at
            // the end.
            if (current != null) {
                val modifier = androidx.compose.foundation.layout.d_2.d(MaterialTheme.INSTANCE)
                val composer = m as Composer
                // Column layout node holding the header and the list below it.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = ColumnLayout.measurePolicy(Alignments.start, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val factory = ComposeNodeUpdater.nodeFactory
                val materializer = androidx.compose.ui.layout.a_2.l(modifier)
                // Without an Applier the node cannot be attached, and the error call is followed
                // by a throw, so node creation is never reached.
                if (composer.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first composition a new node is made from the factory, and on later
                // compositions the existing node is used again.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUpdater.set(composer, measurePolicy, ComposeNodeUpdater.setMeasurePolicy)
                ComposerUpdater.set(composer, locals, ComposeNodeUpdater.setLocals)
                val setKeyHash = ComposeNodeUpdater.setKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so an unchanged hash causes no node update.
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
                val title = current.title
                val playerState = model.findCurrentItem()
                val leadingContent = ComposableLambdaFactory.t(
                    composer,
                    -781671586,
                    HeaderContent(current, 0),
                )
                val trailingContent = ComposableLambdaFactory.t(
                    composer,
                    1559391677,
                    HeaderContent(current, 1),
                )
                ComposeFunctions.programHeader(
                    title,
                    current.subtitle,
                    current.description,
                    current.image,
                    playerState,
                    onRetry,
                    current.email,
                    leadingContent,
                    trailingContent,
                    tint,
                    2131820573,
                    composer,
                    113278976,
                    0,
                    0,
                )
                // items is the episodes list forwarded by LazyColumnContent and may be null here.
                TypeUtils.itemsList(items, composer, 8)
                // These four endGroup calls close what was opened above, innermost first. Adding
                // or removing an opening needs a matching change here.
                composer.endGroup(false)
                composer.endGroup(true)
                composer.endGroup(false)
                composer.endGroup(false)
            }
        }
    }
}
