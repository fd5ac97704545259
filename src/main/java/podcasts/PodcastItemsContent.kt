/*
 * Draws one lazy-list item. For the pair at index it builds a swipeable item from the main view
 * model, the menu callback, the podcasts view model and the account. It also passes a PodcastList
 * of every podcast in the adapter and a DispatchLambda built from the download state and the pair.
 */
package podcasts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.DispatchLambda
import com.google.android.exoplayer2.offline.Download
import app.model.Account
import app.model.Podcast
import app.model.PodcastList
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.common.ConnectivityScreens
import app.ui.common.getSwipeableItem

class PodcastItemsContent(
    @JvmField val adapter: List<Pair<Download, Podcast>>,
    @JvmField val item: MainViewModel,
    @JvmField val menuItemSelected: Function2<*, *, *>,
    @JvmField val podcastsViewModel: FetchedPodcastsViewModel,
    @JvmField val model: Account?,
    @JvmField val download: MutableState<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not said whether index changed, the composer is asked, and the
        // answer is recorded in dirty.
        if ((changed and 0x70) == 0) {
            dirty = changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the item when its index is unchanged and the composer allows skipping.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val podcastPair = this.adapter[index]
            // The list is rebuilt from the whole adapter for every item, so with 3 pairs each item
            // gets a list of 3 podcasts.
            val podcasts = this.adapter.map { it.second }
            val podcastList = PodcastList(podcasts, false, false, false)
            val onSelect = DispatchLambda(this.download, 29, podcastPair)
            // The composer and the fixed trailing arguments are passed straight through to the
            // shared swipeable-item function.
            ConnectivityScreens.getSwipeableItem(
                item,
                podcastPair,
                menuItemSelected,
                podcastList,
                podcastsViewModel,
                model,
                onSelect,
                composer,
                299080,
                0
            )
        }
    }
}
