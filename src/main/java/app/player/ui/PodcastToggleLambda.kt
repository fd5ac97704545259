package app.player.ui

import app.model.Podcast
import app.model.Program

/** Passes the clicked podcast to [action] together with [item]; kind 0 passes true, any other kind false. */
class PodcastToggleLambda(private val action: (Program, Podcast, Boolean) -> Any?, private val item: Program, private val kind: Int) : (Podcast) -> Unit {
    override fun invoke(it: Podcast) {
        // The flag given to action depends only on the kind fixed at construction; only the
        // clicked podcast varies per call.
        when (kind) {
            0 -> action(item, it, true)
            else -> action(item, it, false)
        }
    }
}
