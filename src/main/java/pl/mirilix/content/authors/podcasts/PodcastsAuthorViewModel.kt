package pl.mirilix.content.authors.podcasts

import androidx.lifecycle.ViewModel
import flows.launchWith
import app.model.Author
import app.sync.ContentRepository
import state.MutableValue
import state.StructuralEquality
import statestore.mutableValueOf
import uistate.UiState
import urls.buildPodcastsUrl

class PodcastsAuthorViewModel(private val repository: ContentRepository) : ViewModel() {

    /**
     * Starts null, so loadPodcasts does nothing until a caller assigns an author through team.
     */
    private val teamState = mutableValueOf<Author?>(null, StructuralEquality)
    val team: MutableValue<Author?> = teamState

    private val podcastsState = mutableValueOf(UiState(), StructuralEquality)
    val podcasts: MutableValue<UiState> = podcastsState

    private val episodesState = mutableValueOf(UiState(), StructuralEquality)
    val episodes: MutableValue<UiState> = episodesState

    /**
     * Nothing loads while team is null or its id is null; no state is changed in that case.
     */
    fun loadPodcasts() {
        val id = team.value?.id
        if (id != null) {
            val url = buildPodcastsUrl("team", id)
            launchWith(repository.podcastsByUrl(url), podcastsState)
        }
    }
}
