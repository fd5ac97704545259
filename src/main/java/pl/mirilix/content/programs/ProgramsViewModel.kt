/*
 * Loads the program list into programsState when the view model is created, and loadPrograms can
 * be called again to reload. The request always asks for page zero of a fixed endpoint, so only
 * the first page is fetched here.
 */
package pl.mirilix.content.programs

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import androidx.compose.runtime.mutableStateOf
import app.sync.ContentRepository
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import uistate.UiState

class ProgramsViewModel(
    val repository: ContentRepository
) : ViewModel() {

    private val mutableProgramsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val programsState: MutableState<UiState> = mutableProgramsState

    private val mutableFeaturedProgramsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val featuredProgramsState: MutableState<UiState> = mutableFeaturedProgramsState

    init {
        loadPrograms()
    }

    fun loadPrograms() {
        val url = "https://static.broadcaster.example/api/content/v1/programs?page=0"
        launchRequest<Any?>(repository.fetchProgramsByUrl(url), mutableProgramsState)
    }
}
