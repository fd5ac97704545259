package app.lambdas

import android.content.Context
import androidx.compose.runtime.MutableState
import app.model.Podcast
import pl.mirilix.content.fetched.FetchedPodcastsViewModel

/**
 * List actions by kind. Kind 26: the my-list header's download button, which downloads every
 * podcast shown, one after the other from the first (FetchedPodcastsViewModel.downloadPodcastAt).
 */
class ListAction(
    private val context: Context,
    private val model: FetchedPodcastsViewModel,
    private val items: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        model.downloadPodcastAt(0, items.value as List<Podcast>)
    }
}
