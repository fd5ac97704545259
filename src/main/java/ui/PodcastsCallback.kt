package ui

import app.model.Page
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import uistate.UiState

/**
 * The program page's "load next page" (kind 2), called when its list is scrolled to its end: loads
 * the page the shown one links to as next and adds its podcasts to the list (PodcastsLoadHandler);
 * nothing while a page is loading or when there is no next page.
 */
class PodcastsCallback(@JvmField val model: PodcastsProgramViewModel, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        if ((model.detailState.value as UiState).isLoading) return
        val page = (model.episodesState.value as UiState).data as? Page<*> ?: return
        val next = page.links?.next?.href
        if (next.isNullOrEmpty() || next == page.links?.self?.href) return
        PodcastsLoadHandler(model, page).invoke(next)
    }
}
