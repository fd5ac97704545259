package telladex

import app.model.Page
import pl.mirilix.content.authors.podcasts.PodcastsAuthorViewModel
import uistate.UiState

/**
 * The author page's "load next page" (kind 2), called when its list is scrolled to its end: loads
 * the page the shown one links to as next and adds its podcasts to the list (PodcastsAuthorHandler);
 * nothing while a page is loading or when there is no next page.
 */
class LoadMoreAction(@JvmField val model: PodcastsAuthorViewModel, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        if ((model.episodes.value as UiState).isLoading) return
        val page = (model.podcasts.value as UiState).data as? Page<*> ?: return
        val next = page.links?.next?.href
        if (next.isNullOrEmpty() || next == page.links?.self?.href) return
        PodcastsAuthorHandler(model, page).invoke(next)
    }
}
