/*
 * Holds one podcast's details for a detail screen. loadDetails asks the repository for the podcast
 * by id, and launchRequest writes the outcome into details, which observeDetails hands out as a
 * read-only State.
 */
package pl.mirilix.content.details

import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import app.viewmodel.launchRequest
import uistate.UiState

class DetailsViewModel(private val repository: ContentRepository) : ViewModel() {

    private val content = mutableStateOf(UiState(), structuralEqualityPolicy())

    private val detailsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val details: MutableState<UiState> = detailsState

    /**
     * Returns the same object as details, so a reader sees every later load without calling again.
     */
    fun observeDetails(): State<UiState> = details

    /**
     * Loads the podcast's details (with its songs) into details.
     */
    fun loadDetails(id: String) {
        launchRequest<Any?>(repository.podcastDetails(id), detailsState)
    }
}
