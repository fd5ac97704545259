package app.player.ui

import app.account.NavigationLambda
import app.model.PodcastList
import app.model.Program

/** Passes a podcast list (kind 0) or a program (any other kind) to [action] with no podcast and false. */
class ItemRemoveLambda(private val action: NavigationLambda, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            // The cast throws ClassCastException when the item's type does not match the kind
            // chosen at construction.
            0 -> action(item as PodcastList, null, false)
            else -> action(item as Program, null, false)
        }
    }
}
