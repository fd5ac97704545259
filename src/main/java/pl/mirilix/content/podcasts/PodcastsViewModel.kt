package pl.mirilix.content.podcasts

import androidx.lifecycle.ViewModel
import app.sync.ContentRepository as SyncContentRepository
import helpers.ComposeFunctions
import media.StateCollector
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import uistate.UiState

class PodcastsViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutablePodcastsState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val podcastsState: MutableState2<UiState> = mutablePodcastsState

    init {
        // Loading starts at construction, so the first read of podcastsState may still be the
        // initial empty UiState.
        loadPodcasts()
    }

    fun loadPodcasts() {
        // This throws ClassCastException unless the repository is a SyncContentRepository.
        ComposeFunctions.loadInto(this, (repository as SyncContentRepository).getPodcasts(), mutablePodcastsState)
    }
}
