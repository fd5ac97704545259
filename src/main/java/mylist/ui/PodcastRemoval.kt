package mylist.ui

import app.model.Podcast
import app.mylist.MyListCache

/**
 * The error (kind 0) and success (kind 1) handlers of a removal from my list: either way the podcast
 * is taken out of the cached ids, as the shown list already lost it.
 */
class PodcastRemoval(private val podcast: Podcast, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        MyListCache.ids?.remove(podcast.id)
    }
}
