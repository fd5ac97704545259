package app.player.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.model.PodcastList
import app.ui.components.ShadeKt
import app.ui.dialog2.AboutScreenKt
import app.ui.image.CoverImageKt

/** Compose content: a full-size box with the list's cover, a shade and the list's labels. */
class PlayerContentComposable(private val list: PodcastList, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeContent(composer, changed)
    }

    fun composeContent(composer: Composer, changed: Int) {
        // Content is emitted only when the changed flags show a possible difference or the
        // composer cannot skip; otherwise the group is skipped whole.
        if ((changed and 11) != 2 || !composer.skipping) {
            val fillModifier = Modifier.fillMaxSize()
            // Kind 0 and all other kinds place the box content with different alignments.
            val alignment = if (kind == 0) S.a_2.C else S.a_2.G
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materialized = modifierMaterializerOf(fillModifier)
            // Nodes can only be emitted through an applier; otherwise composition fails here.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The layout node is created on first insertion and reused on recomposition.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when it differs from the
            // stored value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            materialized(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Box children are drawn in order, so the shade sits over the cover and the labels
            // over both.
            CoverImageKt.CoverImage(null, list.imageUrl, false, false, composer, 0, 13)
            ShadeKt.Shade(false, false, composer, 0, 3)
            // The label flag is true for every kind except 0.
            AboutScreenKt.PodcastListLabel(BoxScopeInstance, list.title, list.subtitle, null, kind != 0, 6, composer, 224262, 0)
            composer.endReplaceableGroup()
            // The node and the groups close in the reverse of their opening order.
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
