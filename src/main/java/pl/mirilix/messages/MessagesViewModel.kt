/*
 * Refreshes messages as soon as the view model is created, and again on each refreshMessages call.
 * Each call launches MessagesRefresh in viewModelScope, so the work is cancelled when the view
 * model is cleared. onRefreshFinished is a public callback slot that starts as null.
 */
package pl.mirilix.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.messages.MessagesRefresh
import androidx.compose.runtime.mutableStateOf
import app.sync.ContentRepository
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.MutableState
import app.settings.SettingsManager
import uistate.UiState

class MessagesViewModel(
    val settingsManager: SettingsManager,
    val repository: ContentRepository
) : ViewModel() {

    private val mutableState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val state: MutableState<UiState> = mutableState

    var onRefreshFinished: (() -> Unit)? = null

    init {
        refreshMessages()
    }

    fun refreshMessages() {
        // Calls are not serialized, so two quick calls start two coroutines that run side by side.
        viewModelScope.launch(
            block = MessagesRefresh(this, true, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
