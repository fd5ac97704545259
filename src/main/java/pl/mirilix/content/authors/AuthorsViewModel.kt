package pl.mirilix.content.authors

import androidx.lifecycle.ViewModel
import flows.launchWith
import app.sync.ContentRepository
import state.MutableValue
import state.StructuralEquality
import statestore.mutableValueOf
import uistate.UiState

class AuthorsViewModel(private val repository: ContentRepository) : ViewModel() {

    private val authorsState = mutableValueOf(UiState(), StructuralEquality)
    val authors: MutableValue<UiState> = authorsState

    private val pendingState = mutableValueOf(UiState(), StructuralEquality)
    val pending: MutableValue<UiState> = pendingState

    /**
     * Loading starts at construction, so observers of authors get the first page without calling
     * fetchTeam.
     */
    init {
        fetchTeam()
    }

    /**
     * Always requests page 0, so calling it again reloads the first page into authorsState.
     */
    fun fetchTeam() {
        launchWith(
            repository.fetchByUrl("https://static.streaming.example/api/content/v1/team?page=0"),
            authorsState,
        )
    }
}
