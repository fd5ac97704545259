/*
 * Keeps queueState in step with the playback queue. The music service connection's queue callback
 * is pointed at loadQueue, which fetches the playlist and then its podcasts. queueLoadingState
 * goes to false when the playlist request fails and to null when it succeeds.
 */
package pl.mirilix.player.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.model.PlaylistItem
import app.model.Podcast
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
        musicServiceConnection.queueCallback = { loadQueue() }
    }

    private val connection = musicServiceConnection
    /**
     * Initialisers and init blocks run in declaration order, so this reads the callback that the
     * init block above has just set.
     */
    private val ownQueueCallback = musicServiceConnection.queueCallback

    override fun onCleared() {
        // The callback is only cleared if it is still this instance's, so one installed later by
        // another view model stays in place.
        if (connection.queueCallback === ownQueueCallback) connection.queueCallback = {}
        super.onCleared()
    }

    fun loadQueue() {
        launchRequest<Any?>(
            repository.playlist(),
            null,
            {
                queueLoadingState.value = false
            },
            { entries: Any? ->
                queueLoadingState.value = null
                // The queue's entries name their podcasts by id: the podcasts follow, in the queue's order.
                @Suppress("UNCHECKED_CAST")
                val ids = (entries as List<PlaylistItem>?).orEmpty().sortedBy { it.order ?: Int.MAX_VALUE }.mapNotNull { it.resourceId }
                if (ids.isEmpty()) {
                    queueState.value = UiState(emptyList<Podcast>())
                } else {
                    // The result is rebuilt in ids order, and an id the response has no podcast
                    // for is left out.
                    launchRequest<List<Podcast>>(repository.podcastsList(ids.map { it.toLong() }), onSuccess = { podcasts ->
                        queueState.value = UiState(ids.mapNotNull { id -> podcasts.firstOrNull { it.id == id } })
                    })
                }
            }
        )
    }
}
