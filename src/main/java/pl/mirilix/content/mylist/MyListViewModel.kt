package pl.mirilix.content.mylist

import androidx.lifecycle.ViewModel
import callbacks.FlagAction
import app.sync.ContentRepository as SyncContentRepository
import helpers.ComposeFunctions
import listui.MyListAction
import media.StateCollector
import app.model.Account
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import app.playback.MusicServiceConnection
import uistate.UiState

class MyListViewModel(
    musicServiceConnection: MusicServiceConnection,
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val state: MutableState2<UiState> = mutableState

    init {
        musicServiceConnection.listener = MyListAction(this, 0)
    }

    /**
     * Only patronStatus reaches the result handler. The handler codes 1 and 4 select behaviour
     * inside MyListAction and FlagAction.
     */
    fun loadMyList(patronStatus: Boolean, account: Account?) {
        ComposeFunctions.load(
            this,
            (repository as SyncContentRepository).playlist(),
            onError = MyListAction(this, 1),
            onResult = FlagAction(this, patronStatus, 4)
        )
    }
}
