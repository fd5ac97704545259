/*
 * Holds two UiState values for the favourite segment screen, each also exposed under an alias that
 * is the same state object; resetFavourite sets both to an empty list.
 */
package pl.mirilix.player.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import uistate.UiState

class SegmentScreenFavouriteViewModel(
    val repository: ContentRepository
) : ViewModel() {

    val favouriteState = mutableStateOf(UiState())
    val favouriteStateAlias = favouriteState
    val favouriteUiState = mutableStateOf(UiState())
    val favouriteUiStateAlias = favouriteUiState

    fun resetFavourite() {
        favouriteState.value = UiState(emptyList<Any>())
        favouriteUiState.value = UiState(emptyList<Any>())
    }
}
