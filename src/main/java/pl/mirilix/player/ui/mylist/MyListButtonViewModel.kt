package pl.mirilix.player.ui.mylist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ui2.MessageViewModel
import app.sync.ContentRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mylist.MyListState
import app.settings.SettingsManager

class MyListButtonViewModel(
    val settingsManager: SettingsManager,
    val repository: ContentRepository
) : MessageViewModel() {

    val isInMyList = mutableStateOf(false)
    val isInMyListAlias = isInMyList
    var myListTrigger : MyListState? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the inner collection when the setting changes. While disabled,
            // isInMyList keeps its last value.
            settingsManager.isEnabledFlow().collectLatest {
                if(it) {
                    repository.myListState().collect{trigger->
                        myListTrigger = trigger
                        // Only a non-null trigger writes here, and it always writes true. A later
                        // null never resets it to false.
                        trigger?.let {
                            isInMyList.value = true
                        }
                    }
                }
            }
        }
    }
}
