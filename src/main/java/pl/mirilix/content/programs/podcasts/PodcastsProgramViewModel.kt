/*
 * Holds a selected program and loads its details and episodes. loadEpisodes reads the slug of the
 * program in programState, so that state must be set before the call; if the program or its slug
 * is null, the method returns without a request. Otherwise it starts two requests. One fetches the
 * program details, which ProgramAction handles. The other fetches podcasts from a URL built from
 * "programs" and the slug, and its result is written into episodesState.
 */
package pl.mirilix.content.programs.podcasts

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import androidx.compose.runtime.mutableStateOf
import app.model.Program
import programui.ProgramAction
import app.sync.ContentRepository
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import uistate.UiState
import app.ui.dialog2.buildPodcastsUrl

class PodcastsProgramViewModel(
    val repository: ContentRepository
) : ViewModel() {

    private val mutableProgramState = mutableStateOf<Program?>(null, structuralEqualityPolicy())
    val programState: MutableState<Program?> = mutableProgramState

    private val mutableEpisodesState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val episodesState: MutableState<UiState> = mutableEpisodesState

    private val mutableDetailState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val detailState: MutableState<UiState> = mutableDetailState

    private val mutableExtraState = mutableStateOf<Program?>(null, structuralEqualityPolicy())
    val extraState: MutableState<Program?> = mutableExtraState

    fun loadEpisodes() {
        val slug = programState.value?.slug ?: return
        val r = repository

        launchRequest(r.programDetails(slug), onSuccess = ProgramAction(8, this))

        launchRequest<Any?>(r.podcastsByUrl(buildPodcastsUrl("programs", slug)), mutableEpisodesState)
    }
}
