/*
 * Holds the observable state for one favourite item: a like state that starts as Undefined, the
 * selected item and a UiState; a listener is added to the like list at construction.
 */
package pl.mirilix.player.favourite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui2.MessageViewModel
import app.sync.ContentRepository
import app.favourite.LikeState
import likes.LikeList
import app.playback.MusicServiceConnection
import app.settings.SettingsManager
import uistate.UiState

class FavouriteItemViewModel(
    val repository: ContentRepository,
    private val musicServiceConnection: MusicServiceConnection,
    settingsManager: SettingsManager,
    val likes: LikeList
) : MessageViewModel() {

    init {
        likes.listeners.add { }
    }

    /**
     * Read once at construction, so a later login or logout does not change it.
     */
    val likesEnabled = settingsManager.isLoggedIn()

    val favouriteState = mutableStateOf(LikeState.Undefined)
    val currentFavouriteState = favouriteState

    val selectedItemState: MutableState<String?> = mutableStateOf(null)

    val uiState = mutableStateOf(UiState())
}
