/*
 * Maps an integer action to one MainViewModel call and runs it when invoked as a no-argument
 * function. Actions 0, 3, 6 and 7 toggle playback, 1 and 2 seek with -15 and 30, and 4 and 5
 * request access for PodcastType.forLogged and forPatrons. Any other value launches
 * setAutoplay(true).
 */
package app.main.ui

import androidx.lifecycle.viewModelScope
import app.connectivity.setAutoplay
import kotlinx.coroutines.launch
import pl.mirilix.player.viewmodels.MainViewModel
import app.playback.PodcastType

class MainViewModelCommand(@JvmField val viewModel: MainViewModel, @JvmField val action: Int) : Function0<Unit> {

    fun perform() {
        when (this.action) {
            0 -> {
                viewModel.togglePlayback()
                return
            }
            1 -> {
                viewModel.seekTo(-15L)
                return
            }
            2 -> {
                viewModel.seekTo(30L)
                return
            }
            3 -> {
                viewModel.togglePlayback()
                return
            }
            4 -> {
                val musicServiceConnection = viewModel.musicServiceConnection
                musicServiceConnection.requestAccess(PodcastType.forLogged)
                return
            }
            5 -> {
                val musicServiceConnection = viewModel.musicServiceConnection
                musicServiceConnection.requestAccess(PodcastType.forPatrons)
                return
            }
            6 -> {
                viewModel.togglePlayback()
                return
            }
            7 -> {
                viewModel.togglePlayback()
                return
            }
            else -> {
                // Only this branch is asynchronous: perform returns before setAutoplay finishes,
                // and the coroutine is tied to the view model's scope.
                val scope = viewModel.viewModelScope
                scope.launch { viewModel.setAutoplay(true) }
            }
        }
    }

    override fun invoke() {
        this.perform()
    }

}
