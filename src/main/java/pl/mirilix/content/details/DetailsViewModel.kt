package pl.mirilix.content.details

import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import state.MutableValue
import state.ReadableValue
import state.StructuralEquality
import statestore.mutableValueOf
import uistate.UiState

class DetailsViewModel(private val repository: ContentRepository) : ViewModel() {

    private val content = mutableValueOf(UiState(), StructuralEquality)

    private val detailsState = mutableValueOf(UiState(), StructuralEquality)
    val details: MutableValue<UiState> = detailsState

    /**
     * Returns the same holder as details, typed read-only for callers of this method.
     */
    fun observeDetails(): ReadableValue<UiState> = details
}
