package pl.mirilix.content.favourite

import androidx.lifecycle.ViewModel
import flows.launchWith
import likes.LikeList
import app.model.Account
import app.sync.ContentRepository
import app.settings.SettingsManager
import state.MutableValue
import state.StructuralEquality
import statestore.mutableValueOf
import uistate.UiState

class FavouriteViewModel(
    private val repository: ContentRepository,
    settingsManager: SettingsManager,
    likes: LikeList,
) : ViewModel() {

    private val favouritesState = mutableValueOf(UiState(), StructuralEquality)
    val favourites: MutableValue<UiState> = favouritesState

    private val likesState = mutableValueOf(UiState(), StructuralEquality)
    val likes: MutableValue<UiState> = likesState

    /**
     * The first load writes its progress into favourites and copies the result into likes; an
     * error empties both.
     */
    init {
        launchWith(
            repository.getLikes(),
            favourites,
            onSuccess = { likesState.value = it },
            onError = { clearFavourites() },
        )
    }

    /**
     * Only patron accounts fetch likes; a null or non-patron account clears both lists so nothing
     * from an earlier account stays shown.
     */
    fun refreshFavourites(account: Account?) {
        if (account?.isPatron() == true) {
            launchWith(
                repository.getLikes(),
                favouritesState,
                onSuccess = { likesState.value = it },
                onError = { clearFavourites() },
            )
        } else {
            clearFavourites()
        }
    }

    /**
     * Both holders get explicit empty item lists rather than a fresh UiState().
     */
    fun clearFavourites() {
        favouritesState.value = UiState(items = emptyList<Any?>())
        likesState.value = UiState(items = emptyList<Any?>())
    }
}
