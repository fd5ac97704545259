/*
 * Turns a modifier into a clickable one whose click runs PodcastClickAction for the stored podcast
 * and origin. It uses a remembered interaction source and no indication, and reduces kind to 0, 1
 * or 2.
 */
package app.player.ui

import app.model.PlaybackOrigin
import app.model.Podcast
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Composed modifier that makes an element clickable, running [PodcastClickAction] for the podcast. */
class ClickableComposedModifier(private val function: (Any?, Any?) -> Unit, private val podcast: Podcast, private val origin: PlaybackOrigin, private val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return applyComposed(modifier, composer)
    }

    fun applyComposed(modifier: Modifier, composer: Composer): Modifier {
        // Opens the outer group that closes just before return; starts and ends must pair in
        // reverse order.
        composer.startReplaceableGroup(1754074379)
        // Remembers one interaction source across recompositions.
        composer.startReplaceableGroup(-401617657)
        val remembered = composer.rememberedValue()
        // On first composition the slot holds Composer.Empty, so a new source is stored; later
        // passes reuse it.
        val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
        composer.endReplaceableGroup()
        // Any kind other than 0 or 1 collapses to 2, so kind 5 gives actionKind 2.
        val actionKind = when (kind) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        val clickable = modifier.clickable(interactionSource = interactionSource, indication = null, enabled = true, onClickLabel = null, onClick = PodcastClickAction(function, podcast, origin, actionKind))
        composer.endReplaceableGroup()
        return clickable
    }
}
