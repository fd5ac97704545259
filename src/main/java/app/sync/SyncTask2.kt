/*
 * Runs a suspending block and reports it to a flow as loading, success or error events. When
 * reportProgress is set, action is called first, and its data is emitted in place of running the
 * block if the device is offline. A NetworkException triggers one retry: if retries are allowed
 * and the user is logged in, tokens are refreshed and stored in settings, then the block runs
 * again. Errors emit code 4 for API and first-pass network failures and code 5 otherwise, and a
 * failed refresh logs the user out.
 */
package app.sync

import app.api.RadioApi
import app.api.response.ApiResponse
import app.network.ApiException
import app.network.NetworkException
import app.settings.SettingsStore
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.ui.common.ConnectivityScreens
import app.errors.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal suspend fun FlowCollector<Any>.SyncTask2(
    session: SyncSession,
    reportProgress: Boolean,
    action: suspend (String) -> ApiResponse?,
    key: String,
    block: suspend () -> Any?,
    listener: ErrorReporter,
    retryOnFailure: Boolean
): Unit {
    val radioApi = session.api
    val context = session.context
    // Connectivity is checked once here and only decides whether the action's data can stand in
    // for the block.
    val isOnline = ConnectivityScreens.isNetworkAvailable(context)
    var saveUserDataResponse: ApiResponse? = null
    // With reportProgress false, action is never called, so data stays null and the offline
    // shortcut cannot apply.
    if (reportProgress) {
        saveUserDataResponse = action(key)
    }
    val data = if (saveUserDataResponse != null) saveUserDataResponse.data else null
    try {
        Json.encodeToString(data)
    } catch (e: Exception) {
    }
    // Offline: serve the data already obtained instead of running the block
    if (!isOnline && data != null) {
        // For example, offline with non-null data gives a single SuccessEvent, with no
        // LoadingEvent and no call to block or listener.
        emit(SuccessEvent(data, null, null))
        return
    }
    try {
        emit(LoadingEvent(null, null, null))
        val bracketSaveResponse = block()
        emit(SuccessEvent(bracketSaveResponse, null, null))
        if (reportProgress) {
            // The listener gets the block's result under the same key that was passed to action.
            listener.onResult(bracketSaveResponse, key)
        }
    } catch (e2: NetworkException) {
        val isLoggedIn = ((radioApi as RadioApi).settingsManager as SettingsStore).isLoggedIn()
        // Retry needs both the flag and a logged-in session; otherwise the network error's code is
        // reported with kind 4.
        if (!retryOnFailure || !isLoggedIn) {
            emit(ErrorEvent(4, e2.message ?: "Error", e2.code))
            return
        }
        // Refresh the tokens, then run the block once more
        try {
            emit(LoadingEvent(null, null, null))
            val token = (radioApi as RadioApi).fetchRefreshToken()
            val accessToken = token.accessToken
            val refreshToken = token.refreshToken
            // Tokens are stored only when both are non-empty, but the block is rerun either way.
            if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                val settings = (radioApi as RadioApi).settingsManager as SettingsStore
                settings.setAccessToken(accessToken)
                settings.setRefreshToken(refreshToken)
            }
            try {
                emit(LoadingEvent(null, null, null))
                val tokenResponse = block()
                emit(SuccessEvent(tokenResponse, null, null))
                if (reportProgress) {
                    listener.onResult(tokenResponse, key)
                }
            } catch (e7: Exception) {
                // A failure on the second run is reported but not retried again and does not log
                // out.
                emit(ErrorEvent(5, e7.message ?: "Error", null))
                e7.localizedMessage
            }
        } catch (e3: NetworkException) {
            emit(ErrorEvent(5, e3.message ?: "Error", null))
            e3.localizedMessage
            // A network failure while fetching the refresh token ends the session after the error
            // is emitted.
            session.authManager.logout()
            return
        } catch (e4: Exception) {
            emit(ErrorEvent(5, e4.message ?: "Error", null))
            e4.localizedMessage
            return
        }
    } catch (e5: ApiException) {
        emit(ErrorEvent(4, e5.message ?: "Error", e5.code))
        e5.message
        return
    } catch (e6: Exception) {
        // Cancellation is rethrown so that stopping the coroutine is not reported as an
        // ErrorEvent.
        if (e6 is kotlinx.coroutines.CancellationException) throw e6
        emit(ErrorEvent(5, e6.message ?: "Error", null))
        e6.message
        return
    }
}
