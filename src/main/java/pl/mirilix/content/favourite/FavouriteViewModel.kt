/*
 * Keeps the user's liked content in two states. launchRequest writes each getLikes request into
 * favourites, and on success the same result is also wrapped into likes. A load runs once on
 * creation and refreshFavourites repeats it for patrons, while a failure or a non-patron account
 * empties both.
 */
package pl.mirilix.content.favourite

import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
import likes.LikeList
import app.model.Account
import app.sync.ContentRepository
import app.settings.SettingsManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.mutableStateOf
import uistate.UiState

class FavouriteViewModel(
    private val repository: ContentRepository,
    settingsManager: SettingsManager,
    likes: LikeList,
) : ViewModel() {

    private val favouritesState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val favourites: MutableState<UiState> = favouritesState

    private val likesState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val likes: MutableState<UiState> = likesState

    /**
     * favourites is the same object as favouritesState, so this first load fills the state that
     * refreshFavourites later writes.
     */
    init {
        launchRequest<Any?>(
            repository.getLikes(),
            favourites,
            onSuccess = { likesState.value = UiState(it) },
            onError = { clearFavourites() },
        )
    }

    fun refreshFavourites(account: Account?) {
        // The == true check treats a null account like a non-patron, so with no account the else
        // branch runs.
        if (account?.isPatron == true) {
            launchRequest<Any?>(
                repository.getLikes(),
                favouritesState,
                onSuccess = { likesState.value = UiState(it) },
                onError = { clearFavourites() },
            )
        } else {
            clearFavourites()
        }
    }

    fun clearFavourites() {
        // Both are set to empty lists rather than the no-argument UiState() used at creation, so
        // readers see an empty result, not the initial state.
        favouritesState.value = UiState(emptyList<Any?>())
        likesState.value = UiState(emptyList<Any?>())
    }
}
