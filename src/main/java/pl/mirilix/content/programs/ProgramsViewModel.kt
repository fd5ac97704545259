package pl.mirilix.content.programs

import androidx.lifecycle.ViewModel
import app.sync.ContentRepository as SyncContentRepository
import helpers.ComposeFunctions
import media.StateCollector
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import uistate.UiState

class ProgramsViewModel(
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableProgramsState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val programsState: MutableState2<UiState> = mutableProgramsState

    private val mutableFeaturedProgramsState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val featuredProgramsState: MutableState2<UiState> = mutableFeaturedProgramsState

    init {
        // Loading starts at construction. Call loadPrograms again to refresh.
        loadPrograms()
    }

    fun loadPrograms() {
        // Only the first page (page=0) is requested.
        val url = "https://static.broadcaster.example/api/content/v1/programs?page=0"
        // The repository must be a SyncContentRepository, or this cast throws.
        ComposeFunctions.loadInto(this, (repository as SyncContentRepository).fetchProgramsByUrl(url), mutableProgramsState)
    }
}
