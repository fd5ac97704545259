package shared

import android.os.Bundle
import app.model.Podcast

/** What the app keeps for the whole process: the user's list and its listeners, and bundle building. */
object ComposeRetain {

    /** Ids of the podcasts on the user's list (the server-side queue), as last loaded. */
    @JvmStatic
    var playlist: MutableList<String>? = null

    /** Told when a podcast left the user's list, with the ids that remain. */
    @JvmStatic
    var onPodcastsChanged: ((Podcast, List<String>) -> Unit)? = null

    /** The player's actions on the user's list: move, add and remove (set by MainViewModel). */
    @JvmStatic
    var moveListener: Any? = null

    @JvmStatic
    var addListener: Any? = null

    @JvmStatic
    var removeListener: Any? = null

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
