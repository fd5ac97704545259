package app.player.ui

import app.model.PlaybackOrigin
import app.model.Podcast

/**
 * A podcast's tap (ClickableComposedModifier): hands the podcast and where it was picked from to
 * function. Every kind (0, 1 and 2) does the same.
 */
class PodcastClickAction(
    private val function: (Any?, Any?) -> Unit,
    private val podcast: Podcast,
    private val origin: PlaybackOrigin,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        function(podcast, origin)
    }
}
