/*
 * Tracks whether the current podcast is on the user's list. While the setting flow reports
 * enabled, every podcastId change switches to the repository's myListState for that id. A non-null
 * state means the podcast is in the list, and that state is kept in myListTrigger.
 */
package pl.mirilix.player.ui.mylist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ui2.MessageViewModel
import app.sync.ContentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import mylist.MyListState
import app.settings.SettingsManager

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class MyListButtonViewModel(
    val settingsManager: SettingsManager,
    val repository: ContentRepository
) : MessageViewModel() {

    val isInMyList = mutableStateOf(false)
    val isInMyListAlias = isInMyList
    var myListTrigger : MyListState? = null
    /** The id of the podcast whose button this is; each new id is checked against the server's list. */
    val podcastId = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // collectLatest cancels the inner collection whenever the setting changes, so once it
            // turns false updates stop and isInMyList keeps its last value.
            settingsManager.isEnabledFlow().collectLatest {
                if(it) {
                    podcastId.flatMapLatest { repository.myListState(it) }.collect{trigger->
                        myListTrigger = trigger
                        isInMyList.value = trigger != null
                    }
                }
            }
        }
    }
}
