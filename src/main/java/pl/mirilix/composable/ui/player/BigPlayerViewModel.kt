/*
 * Drives the big player's state: refreshPlayer puts the account result into playerAlert for a
 * logged-in user and clears it otherwise, and onAccountChanged reloads the banner into
 * playerState.
 */
package pl.mirilix.composable.ui.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import app.settings.SettingsManager

import androidx.lifecycle.ViewModel

import app.sync.ContentRepository

import app.viewmodel.launchRequest

import uistate.UiState

import app.model.Account

class BigPlayerViewModel(private val settingsManager: SettingsManager, private val repository: ContentRepository) : ViewModel() {

    private var playerState = mutableStateOf(UiState())
    val playerStateReadOnly: State<UiState> = playerState

    private var playerAlert: MutableState<Any?> = mutableStateOf(null)
    val playerAlertReadOnly: State<Any?> = playerAlert

    fun refreshPlayer() {
        val loggedIn = settingsManager.isLoggedIn()
        if (loggedIn) {
            // A failed account request clears the alert instead of leaving an old one.
            launchRequest<Any?>(repository.account(), onError = { playerAlert.value = null }, onSuccess = { playerAlert.value = it })
        } else if (!loggedIn) {
            playerAlert.value = null
        }
    }

    /**
     * The player's banner depends on the account (none, listener, patron), so a new account
     * loads it again.
     */
    fun onAccountChanged(account: Any?) {
        // A null argument casts to a null Account and is passed on; any other value that is not an
        // Account throws ClassCastException.
        launchRequest<Any?>(repository.radioBanner(account as Account?), playerState)
    }
}
