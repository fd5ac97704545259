/*
 * Holds the account's saved-podcast list as Compose UI state and keeps it in step with playback
 * and removals. On creation the view model installs a MyListAction as the music connection's
 * media-transition callback, and onCleared removes it only if it is still the installed one.
 * loadMyList starts the playlist request with a MyListAction error handler and a FlagAction
 * success handler. removeItem starts a removal request and updates the shown list at once, without
 * waiting for the request to finish.
 */
package pl.mirilix.content.mylist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import callbacks.FlagAction
import app.viewmodel.launchRequest
import listui.MyListAction
import app.model.Podcast
import mylist.ui.PodcastRemoval
import app.model.Account
import app.sync.ContentRepository
import app.playback.MusicServiceConnection
import uistate.UiState

class MyListViewModel(
    private val musicServiceConnection: MusicServiceConnection,
    val repository: ContentRepository
) : ViewModel() {

    private val mutableState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val state: MutableState<UiState> = mutableState

    private val mediaTransition = MyListAction(this, 0)

    init {
        musicServiceConnection.onMediaTransition = mediaTransition
    }

    override fun onCleared() {
        // The identity check keeps a callback installed later by another owner from being cleared
        // by this view model.
        if (musicServiceConnection.onMediaTransition === mediaTransition) {
            musicServiceConnection.onMediaTransition = null
        }
        super.onCleared()
    }

    fun loadMyList(patronStatus: Boolean, account: Account?) {
        launchRequest(
            (repository as ContentRepository).playlist(),
            onError = MyListAction(this, 1),
            onSuccess = FlagAction(this, patronStatus, 4)
        )
    }

    /**
     * Takes the podcast off the account's list: the request is only launched, the shown list and
     * the state lose the podcast at once (a copy without its first equal item).
     */
    fun removeItem(listState: MutableState<List<Podcast>>, podcast: Podcast) {
        launchRequest<Any?>(repository.removeItemFromPlaylist(podcast.id), null, PodcastRemoval(podcast, 0), PodcastRemoval(podcast, 1))
        listState.value = ArrayList(listState.value).apply { remove(podcast) }
        // The state is rebuilt from the already trimmed list, so the two holders show the same
        // contents.
        state.value = UiState(listState.value)
    }
}
