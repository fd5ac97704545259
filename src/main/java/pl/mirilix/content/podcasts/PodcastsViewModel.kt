/*
 * Loads the podcast list into podcastsState as soon as the view model is created, and loadPodcasts
 * can be called again to reload. launchRequest writes the result of getPodcasts straight into that
 * state.
 */
package pl.mirilix.content.podcasts

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import androidx.compose.runtime.mutableStateOf
import app.sync.ContentRepository
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import uistate.UiState

class PodcastsViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutablePodcastsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val podcastsState: MutableState<UiState> = mutablePodcastsState

    init {
        loadPodcasts()
    }

    fun loadPodcasts() {
        launchRequest<Any?>(repository.getPodcasts(), mutablePodcastsState)
    }
}
