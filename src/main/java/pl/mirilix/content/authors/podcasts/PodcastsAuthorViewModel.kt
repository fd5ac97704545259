/*
 * Loads the podcasts of one team member. A caller first sets team to the selected Author and then
 * calls loadPodcasts, which builds the list URL from that author's id and lets launchRequest fill
 * podcasts.
 */
package pl.mirilix.content.authors.podcasts

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import app.model.Author
import app.sync.ContentRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import uistate.UiState
import app.ui.dialog2.buildPodcastsUrl

class PodcastsAuthorViewModel(val repository: ContentRepository) : ViewModel() {

    private val teamState = mutableStateOf<Author?>(null, structuralEqualityPolicy())
    val team: MutableState<Author?> = teamState

    private val podcastsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val podcasts: MutableState<UiState> = podcastsState

    private val episodesState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val episodes: MutableState<UiState> = episodesState

    /**
     * Does nothing while team is null or its id is null, so podcasts keeps its previous value;
     * call it only after team is set.
     */
    fun loadPodcasts() {
        val id = team.value?.id
        if (id != null) {
            val url = buildPodcastsUrl("team", id)
            launchRequest<Any?>(repository.podcastsByUrl(url), podcastsState)
        }
    }
}
