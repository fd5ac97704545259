/*
 * A callback with two modes, chosen by which constructor is used. Mode 1 takes a url, asks the
 * repository for that page and launches the request with a mode 0 handler as its success callback.
 * Mode 0 concatenates the earlier page's items with the newly fetched page's items and publishes
 * the merged page as podcasts.
 */
package telladex

import app.model.Page
import uistate.UiState
import app.sync.ContentRepository
import app.viewmodel.launchRequest
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel

class PodcastsAuthorHandler : Function1<Any?, Unit> {
    // 0 handles a loaded page, 1 starts loading from the given url
    val mode: Int
    val page: Page<*>
    val viewModel: PodcastsAuthorViewModel

    constructor(page: Page<*>, viewModel: PodcastsAuthorViewModel) {
        mode = 0
        this.page = page
        this.viewModel = viewModel
    }

    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                val list1 = page.getEmbeddedItems() ?: emptyList()
                val list2 = (value as Page<*>).getEmbeddedItems() ?: emptyList()
                // The merged page takes its count and links from the new page and stores all items
                // under the key "". For example, 10 earlier items plus 5 new ones gives 15.
                viewModel.podcasts.value = UiState(Page(value.count, value.links, mapOf("" to list1 + list2)), false, null)
            }
            else -> {
                val data = viewModel.repository.podcastsByUrl(value as String)
                viewModel.launchRequest(data, viewModel.episodes, onSuccess = PodcastsAuthorHandler(page, viewModel))
            }
        }
    }

    /**
     * Only the parameter order separates this constructor from the mode 0 one.
     */
    constructor(viewModel: PodcastsAuthorViewModel, page: Page<*>) {
        mode = 1
        this.viewModel = viewModel
        this.page = page
    }
}
