/*
 * Turns a modifier into a clickable one whose click runs PodcastListClickAction with the stored
 * list callback and list. It uses a remembered interaction source and no indication, and reduces
 * kind to 0 or 1.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.model.PodcastList

/** Composed modifier that makes an element clickable, running [PodcastListClickAction] for the podcast list. */
class ComposedActionModifier(private val function: (PodcastList) -> Unit, private val list: PodcastList, private val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    /**
     * The changed flags are not used.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return applyComposedAction(modifier, composer)
    }

    fun applyComposedAction(modifier: Modifier, composer: Composer): Modifier {
        composer.startReplaceableGroup(1754074379)
        // Remembers one interaction source across recompositions.
        composer.startReplaceableGroup(-401617657)
        val remembered = composer.rememberedValue()
        // A source is created and stored only when the slot is still Composer.Empty, so
        // recompositions share one source.
        val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
        composer.endReplaceableGroup()
        // Only kind 0 keeps 0; every other value, such as 3, becomes 1.
        val actionKind = if (kind == 0) 0 else 1
        val clickable = modifier.clickable(interactionSource = interactionSource, indication = null, enabled = true, onClickLabel = null, onClick = PodcastListClickAction(function, list, actionKind))
        composer.endReplaceableGroup()
        return clickable
    }
}
