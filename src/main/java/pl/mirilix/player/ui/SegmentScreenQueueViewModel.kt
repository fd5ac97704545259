package pl.mirilix.player.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.playback.MusicServiceConnection
import uistate.UiState
import app.viewmodel.launchRequest

class SegmentScreenQueueViewModel(
    musicServiceConnection: MusicServiceConnection,
    private val repository: ContentRepository
) : ViewModel() {

    val queueState = mutableStateOf(UiState())
    val queueStateAlias = queueState
    val queueLoadingState = mutableStateOf(null as Boolean?)

    init {
        // Replaces any callback set earlier. Every queue change reloads the whole playlist.
        musicServiceConnection.queueCallback = { loadQueue() }
    }

    fun loadQueue() {
        launchRequest<Any?>(
            repository.playlist(),
            null,
            {
                // false marks a failed load. queueState keeps its previous content.
                queueLoadingState.value = false
            },
            {
                // null means not loading and no error.
                queueLoadingState.value = null
                queueState.value = UiState(it)
            }
        )
    }
}
