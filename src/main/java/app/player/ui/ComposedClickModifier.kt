/*
 * Turns a modifier into a clickable one whose click runs PodcastPlayAction with the optional
 * callback, the view model, the podcast and its origin. It uses a remembered interaction source
 * and no indication, and reduces kind to 0 or 1.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import app.model.PlaybackOrigin
import app.model.Podcast
import pl.mirilix.player.viewmodels.MainViewModel

/** Composed modifier that makes an element clickable, running [PodcastPlayAction] for the podcast. */
class ComposedClickModifier(private val function: (() -> Unit)?, private val model: MainViewModel, private val podcast: Podcast, private val origin: PlaybackOrigin, private val kind: Int) : (Modifier, Composer, Int) -> Modifier {
    /**
     * Delegates straight to applyComposedClick and ignores changed.
     */
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return applyComposedClick(modifier, composer)
    }

    fun applyComposedClick(modifier: Modifier, composer: Composer): Modifier {
        composer.startReplaceableGroup(1754074379)
        // Remembers one interaction source across recompositions.
        composer.startReplaceableGroup(-401617657)
        val remembered = composer.rememberedValue()
        // The first composition finds Composer.Empty and stores a new source; later ones reuse the
        // stored one.
        val interactionSource = (if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered) as MutableInteractionSource
        composer.endReplaceableGroup()
        // Kind 0 stays 0 and any other value, such as 2, becomes 1.
        val actionKind = if (kind == 0) 0 else 1
        val clickable = modifier.clickable(interactionSource = interactionSource, indication = null, enabled = true, onClickLabel = null, onClick = PodcastPlayAction(function, model, podcast, origin, actionKind))
        composer.endReplaceableGroup()
        return clickable
    }
}
