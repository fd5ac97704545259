package L7

import app.model.Page
import authors.AuthorsQueryLambda
import pl.mirilix.content.authors.AuthorsViewModel
import uistate.UiState

/**
 * The authors list's "load next page" (kind 2), called when the list is scrolled to its end: loads
 * the page the shown one links to as next and adds its authors to the list (AuthorsQueryLambda);
 * nothing while a page is loading or when there is no next page.
 */
class d_2(@JvmField val model: Any?, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        val viewModel = model as AuthorsViewModel
        if ((viewModel.pending.value as UiState).isLoading) return
        val page = (viewModel.authors.value as UiState).data as? Page<*> ?: return
        val next = page.links?.next?.href
        if (next.isNullOrEmpty() || next == page.links?.self?.href) return
        AuthorsQueryLambda(viewModel, page).invoke(next)
    }
}
