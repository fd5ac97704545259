package playlistui

import app.model.ErrorResponseBody
import pl.mirilix.content.playlist.PlaylistViewModel
import uistate.UiState

/**
 * The featured load's outcome: kind 0 the error (with the server's error body), any other kind the
 * loaded value.
 */
class PlaylistStateAction(
    private val viewModel: PlaylistViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.featuredState.value = when (kind) {
            0 -> UiState(error = (value as? ErrorResponseBody)?.errorMessage ?: "Error", payload = value)
            else -> UiState(value)
        }
    }
}
