package I7

import androidx.lifecycle.viewModelScope
import app.playback.PodcastType
import kotlinx.coroutines.launch
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The podcast details' access prompts: kind 3 (logged out) asks for the login dialog, 4 (no full
 * access) for the patron one, through MainViewModel's access events.
 */
class MainViewModelAction(private val viewModel: MainViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.queueEvents.emit(if (kind == 3) PodcastType.forLogged else PodcastType.forPatrons)
        }
    }
}
