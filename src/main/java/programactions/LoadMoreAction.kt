package programactions

import app.model.Page
import app.viewmodel.launchRequest
import pl.mirilix.content.programs.ProgramsViewModel
import uistate.UiState

/**
 * The programs list's "load next page" (kind 2), called when the list is scrolled to its end: loads
 * the page the shown one links to as next and adds its programs to the list; nothing while a page
 * is loading or when there is no next page.
 */
class LoadMoreAction(@JvmField val model: Any?, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        val viewModel = model as ProgramsViewModel
        val state = viewModel.programsState
        if ((state.value as UiState).isLoading) return
        val page = (state.value as UiState).data as? Page<*> ?: return
        val next = page.links?.next?.href
        if (next.isNullOrEmpty() || next == page.links?.self?.href) return
        viewModel.launchRequest<Page<*>>(viewModel.repository.fetchProgramsByUrl(next), onSuccess = { loaded ->
            // Count and links come from the loaded page, so the next load follows its links.
            val merged = page.getEmbeddedItems().orEmpty() + loaded.getEmbeddedItems().orEmpty()
            state.value = UiState(Page(loaded.count, loaded.links, mapOf("" to merged)), false, null)
        })
    }
}
