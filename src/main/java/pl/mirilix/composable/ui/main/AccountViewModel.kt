/*
 * Tracks the user's session: on creation it checks whether the user is logged in, loads the
 * account into userState and then syncs messages. refreshUserData brings the session, the playlist
 * cache and the push token in line with the login state. logout clears stored credentials and
 * storeTokens saves new ones, after which each runs the guest refresh or the login check.
 */
package pl.mirilix.composable.ui.main

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.mylist.MyListCache

import app.settings.SettingsManager

import app.api.ActionRunner
import app.api.performIfLogged

import app.model.Token

import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.account.AccountSyncCoroutine
import app.sync.fetchToken

import app.sync.ContentRepository

import app.viewmodel.launchRequest

import uistate.UiState

import timber.log.Timber

class AccountViewModel(@JvmField val settingsManager: SettingsManager, @JvmField val repository: ContentRepository, val session: ActionRunner) : ViewModel() {

    @JvmField var userState = mutableStateOf(UiState())
    val userStateReadOnly: State<UiState> = userState

    @JvmField var accountState = mutableStateOf(UiState())
    @JvmField val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val loadingStateReadOnly: State<Boolean> = loadingState

    init {
        checkLogin {}
    }

    /**
     * Logged in: finish runs only after the account request succeeds. Logged out: user data is
     * reset for a guest and finish runs at once.
     */
    fun checkLogin(finish: () -> Unit) {
        if (settingsManager.isLoggedIn()) {
            launchRequest<Any?>(repository.account(), userState, onSuccess = {
                syncMessages()
                finish()
            })
        } else {
            refreshUserData(false)
            syncMessages()
            finish()
        }
    }

    /** Once the user is known: the analytics user id and the inbox's unread flag (loadingState). */
    private fun syncMessages() {
        // The cast to a suspend lambda cannot be checked at run time.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = AccountSyncCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun refreshUserData(isLogged: Boolean) {
        viewModelScope.launch {
            // Launched on its own, so the playlist request and token fetch below do not wait for
            // it.
            session.performIfLogged()
        }

        if (isLogged) {
            launchRequest<Any?>(repository.playlist(), onSuccess = {})
        } else {
            // A guest has no list, so the cached ids are emptied.
            MyListCache.ids = ArrayList()
        }

        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            Timber.d("Firebase token received")
            // The device token goes to the server (POST api/notifications/tokens), with the bearer
            // header when logged in; a failed send is tried again with the next token fetch.
            viewModelScope.launch { runCatching { repository.fetchToken(it) } }
        }


    }

    fun logout() {
        userState.value = UiState()
        // Clear the stored session
        settingsManager.preferences.edit().putBoolean("is_logged", false).apply()
        // Each edit is applied separately and asynchronously; the keys are emptied rather than
        // removed.
        settingsManager.preferences.edit().putString("access_token", "").apply()
        settingsManager.preferences.edit().putString("refresh_token", "").apply()
        settingsManager.preferences.edit().putString("userId", "").apply()
        // Takes the guest path: empties the list cache and sends the token again.
        refreshUserData(false)
    }

    fun storeTokens(token: Token, finish: () -> Unit) {
        val accessToken = token.accessToken
        val refreshToken = token.refreshToken
        // If either token is missing, nothing is stored and finish is never called.
        if (accessToken != null && refreshToken != null) {
            // The session is stored before checkLogin, so that check runs against it.
            settingsManager.preferences.edit().putBoolean("is_logged", true).apply()
            settingsManager.setAccessToken(accessToken)
            settingsManager.setRefreshToken(refreshToken)
            checkLogin(finish)
        }
    }
}
