package listui

import app.model.ErrorResponseBody
import pl.mirilix.content.mylist.MyListViewModel
import uistate.UiState

/**
 * Kind 0 is told of a change by the player and loads the list again; kind 1 is the list load's
 * error handler and shows the error.
 */
class MyListAction(private val viewModel: MyListViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.loadMyList(false, null)
            else -> {
                val body = value as ErrorResponseBody?
                viewModel.state.value = UiState(error = body?.errors?.firstOrNull()?.message ?: body?.errorMessage ?: "Error", payload = body)
            }
        }
    }
}
