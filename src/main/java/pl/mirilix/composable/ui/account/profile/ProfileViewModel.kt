/*
 * Loads the signed-in account as soon as the view model is created and exposes the request's
 * result through a read-only UiState; loadProfile repeats the request.
 */
package pl.mirilix.composable.ui.account.profile

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import androidx.lifecycle.ViewModel

import app.sync.ContentRepository

import app.viewmodel.launchRequest

import uistate.UiState

class ProfileViewModel(private val repository: ContentRepository) : ViewModel() {
    private var _profileState = mutableStateOf(UiState())
    val profileStateReadOnly: State<UiState> = _profileState

    init {
        loadProfile()
    }

    fun loadProfile() {
        launchRequest<Any?>(repository.account(), _profileState)
    }
}
