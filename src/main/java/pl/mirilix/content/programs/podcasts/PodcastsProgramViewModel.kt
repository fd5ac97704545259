package pl.mirilix.content.programs.podcasts

import androidx.lifecycle.ViewModel
import app.sync.ContentRepository as SyncContentRepository
import helpers.ComposeFunctions
import media.StateCollector
import app.model.Program
import programui.ProgramAction
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import uistate.UiState
import util.StringUtils

class PodcastsProgramViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableProgramState = StateCollector.stateOf<Program?>(null, CompositionLocalKey.DEFAULT)
    val programState: MutableState2<Program?> = mutableProgramState

    private val mutableEpisodesState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val episodesState: MutableState2<UiState> = mutableEpisodesState

    private val mutableDetailState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val detailState: MutableState2<UiState> = mutableDetailState

    private val mutableExtraState = StateCollector.stateOf<Program?>(null, CompositionLocalKey.DEFAULT)
    val extraState: MutableState2<Program?> = mutableExtraState

    fun loadEpisodes() {
        // Does nothing while programState is null, so a program must be set before calling this.
        val slug = programState.value?.programId ?: return
        val r = repository as SyncContentRepository

        // This starts two independent loads with no ordering between them. Program details go to
        // ProgramAction, and episodes go straight into episodesState. Either one may finish first.
        ComposeFunctions.load(this, r.getProgram(slug), onResult = ProgramAction(8, this))

        // The episodes URL is built from the "programs" segment and the same slug.
        ComposeFunctions.loadInto(this, r.getEpisodes(StringUtils.buildPodcastsUrl("programs", slug)), mutableEpisodesState)
    }
}
