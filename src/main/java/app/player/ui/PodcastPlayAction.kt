package app.player.ui

import app.model.PlaybackOrigin
import app.model.Podcast
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * A podcast's play tap (ComposedClickModifier): runs the optional function first, then plays the
 * podcast; kinds 0 and 1 do the same.
 */
class PodcastPlayAction(
    private val function: (() -> Unit)?,
    private val model: MainViewModel,
    private val podcast: Podcast,
    private val origin: PlaybackOrigin,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        function?.invoke()
        MainViewModel.playItem(model, podcast)
    }
}
