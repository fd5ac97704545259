package pl.mirilix.messages

import androidx.lifecycle.ViewModel
import coroutines.CoroutineStarter
import inbox.MessagesRefresh
import media.StateCollector
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import app.ui.dialog.DialogRenderer
import app.settings.SettingsManager
import uistate.UiState

class MessagesViewModel(
    private val settingsManager: SettingsManager,
    private val repository: ContentRepository
) : ViewModel() {

    private val mutableState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val state: MutableState2<UiState> = mutableState

    var onRefreshFinished: (() -> Unit)? = null

    init {
        // The first refresh runs at construction.
        refreshMessages()
    }

    fun refreshMessages() {
        // Each call launches a new coroutine, and calls are not merged. If refreshMessages is
        // called again before an earlier refresh finishes, both run at once.
        CoroutineStarter.launch(
            DialogRenderer.scopeOf(this),
            block = MessagesRefresh(this, true, null)
        )
    }
}
