/*
 * Emits a layout node by hand through the composer. It remembers a measure policy for a full-size
 * modifier, creates or reuses the node, writes its policy, locals and key hash, then composes
 * three children from the stored Program. The replaceable groups and the node are opened and
 * closed in strict nested order. Kind chooses both the box alignment and the label's final flag.
 */
package app.player.ui

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import E6.o_2.I as invalidApplier
import androidx.compose.foundation.layout.b_2.a as BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import u.q_2.c as rememberBoxMeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a_2.l as modifierMaterializerOf
import app.lambdas.ComposerHelpers
import app.model.Program
import app.ui.dialog2.PodcastListLabel

/** Compose content: a full-size box with the list's cover, a shade and the list's labels. */
@OptIn(InternalComposeApi::class)
class PlayerContentComposable(private val list: Program, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composeContent(composer, changed)
    }

    fun composeContent(composer: Composer, changed: Int) {
        // Composes unless the changed flags masked with 11 equal 2 and the composer is skipping;
        // in that case it jumps to the group end instead.
        if ((changed and 11) != 2 || !composer.skipping) {
            val fillModifier = Modifier.fillMaxSize()
            // Kind 0 takes the first alignment; any other kind, such as 1, takes the second and
            // also passes true to the label.
            val alignment = if (kind == 0) S.a_2.C else S.a_2.G
            composer.startReplaceableGroup(733328855)
            val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = m0.l_2.b
            val materialized = modifierMaterializerOf(fillModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            P1.H_2.g0(composer, measurePolicy, m0.l_2.f)
            P1.H_2.g0(composer, localMap, m0.l_2.e)
            val setCompositeKeyHash = m0.l_2.i
            // The key hash is rewritten when inserting or when the remembered value differs from
            // the current hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            materialized.invoke(ComposerHelpers.newSkippableUpdater(composer, "composer", composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            E0.i_2.N(null, list.image, false, false, composer, 0, 13)
            J4.b_2.A(false, false, composer, 0, 3)
            PodcastListLabel(BoxScopeInstance, list.title, list.subtitle, null, kind != 0, 6, composer, 224262, 0)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
