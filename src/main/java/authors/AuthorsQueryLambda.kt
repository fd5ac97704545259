/*
 * Loads another page of authors and merges it into the list the view model already shows. A lambda
 * built with (viewModel, page) receives a URL, asks the repository for that page and launches the
 * request with viewModel.pending. On success it runs a second lambda built with (page, viewModel).
 * That lambda joins the old and new items and publishes the result through viewModel.authors.
 */
package authors

import E6.p_2
import app.sync.ContentRepository
import app.model.Page
import pl.mirilix.content.authors.AuthorsViewModel
import r6.G_2
import r6.I_2
import r6.S_2
import app.viewmodel.launchRequest
import uistate.UiState

/** Lambda arity: 1 */
class AuthorsQueryLambda : p_2<Any?>, Function1<Any?, Any?> {
    val variant: Int
    val page: Page<*>
    val viewModel: AuthorsViewModel

    /**
     * Argument order selects the behaviour. (page, viewModel) gives the merging variant 0, and
     * (viewModel, page) gives the fetching variant 1.
     */
    constructor(page: Page<*>, viewModel: AuthorsViewModel) : super(1) {
        variant = 0
        this.page = page
        this.viewModel = viewModel
    }

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Merges the loaded page's items with the items already shown.
                val next = value as Page<*>
                // A missing item list on either page is replaced with I_2.C before the two are
                // merged.
                val previousItems = page.getEmbeddedItems() ?: I_2.C
                val nextItems = next.getEmbeddedItems() ?: I_2.C
                val state = viewModel.authors
                val merged = G_2.G(previousItems, nextItems)
                val map = S_2.b(Pair("", merged))
                // The new Page takes count and links from the page just loaded, and its items from
                // both pages.
                val updated = Page(next.count, next.links, map)
                state.value = UiState(updated, false, null)
                return Unit
            }
            else -> {
                // Loads the page at the given address, then merges it.
                val url = value as String
                val request = viewModel.repository.fetchByUrl(url)
                // The success handler keeps this lambda's page, so the loaded items are merged
                // with that page's items.
                val onLoaded = AuthorsQueryLambda(page, viewModel)
                viewModel.launchRequest(request, viewModel.pending, onSuccess = onLoaded as (Any?) -> Unit)
                return Unit
            }
        }
    }

    constructor(viewModel: AuthorsViewModel, page: Page<*>) : super(1) {
        variant = 1
        this.viewModel = viewModel
        this.page = page
    }
}
