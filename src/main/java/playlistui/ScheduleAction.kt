package playlistui

import app.model.ErrorResponseBody
import pl.mirilix.content.playlist.PlaylistViewModel
import uistate.UiState

/**
 * A day's playlist load outcome: kind 0 the error (with the server's error body), any other kind
 * the loaded day.
 */
class ScheduleAction(
    private val viewModel: PlaylistViewModel,
    val day: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        viewModel.scheduleState.value = when (kind) {
            0 -> UiState(error = (value as? ErrorResponseBody)?.errorMessage ?: "Error", payload = value)
            else -> UiState(value)
        }
    }
}
