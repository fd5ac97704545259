package ui

import app.viewmodel.launchRequest
import app.model.Page
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import app.sync.ContentRepository
import uistate.UiState

// Callbacks for loading podcast pages: kind 0 merges a loaded page into the
// current state, kind 1 loads the page for the given key.
class PodcastsLoadHandler : Function1<Any?, Unit> {
    @JvmField val kind: Int
    @JvmField val current: Page<*>?
    @JvmField val viewModel: PodcastsProgramViewModel

    constructor(current: Page<*>?, viewModel: PodcastsProgramViewModel) {
        kind = 0
        this.current = current
        this.viewModel = viewModel
    }

    /**
     * Takes the same arguments as the constructor above in swapped order; the order alone selects
     * kind 1.
     */
    constructor(viewModel: PodcastsProgramViewModel, current: Page<*>?) {
        kind = 1
        this.viewModel = viewModel
        this.current = current
    }

    override operator fun invoke(p1: Any?) {
        val current = current
        val model = viewModel
        when (kind) {
            0 -> {
                val page = p1 as Page<*>
                // Append next-page episodes to whatever is already in the current page.
                val existing = current!!.getEmbeddedItems() ?: emptyList<Any?>()
                val incoming = page.getEmbeddedItems() ?: emptyList<Any?>()
                val merged = existing + incoming
                // All merged episodes go under one key. The page number and count come from the
                // incoming page.
                val groups = mapOf("" to merged)
                val combined = Page(page.count, page.links, groups)
                model.episodesState.value = UiState(combined, false, null)
            }
            else -> {
                val key = p1 as String
                val flow = model.repository.podcastsByUrl(key)
                // This is a kind 0 handler, so the loaded page is merged into the page this
                // handler holds.
                val handler = PodcastsLoadHandler(current, model)
                model.launchRequest(flow, model.detailState, onSuccess = handler)
            }
        }
    }
}
