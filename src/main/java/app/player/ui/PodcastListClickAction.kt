package app.player.ui

import app.model.PodcastList

/** A podcast list's tap (ComposedActionModifier): hands the list to function; kinds 0 and 1 do the same. */
class PodcastListClickAction(
    private val function: (PodcastList) -> Unit,
    private val list: PodcastList,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        function(list)
    }
}
