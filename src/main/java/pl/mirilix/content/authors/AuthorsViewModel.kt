/*
 * Holds the team list for a screen: creating the view model immediately requests the team through
 * the repository, and launchRequest writes the outcome into authors, the state the screen reads.
 */
package pl.mirilix.content.authors

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import app.sync.ContentRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import uistate.UiState

class AuthorsViewModel(val repository: ContentRepository) : ViewModel() {

    private val authorsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val authors: MutableState<UiState> = authorsState

    private val pendingState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val pending: MutableState<UiState> = pendingState

    init {
        fetchTeam()
    }

    /**
     * Can be called again to reload, and each call writes into the same authors state; the query
     * always asks for page 0.
     */
    fun fetchTeam() {
        launchRequest<Any?>(
            repository.fetchByUrl("https://static.streaming.example/api/content/v1/team?page=0"),
            authorsState,
        )
    }
}
