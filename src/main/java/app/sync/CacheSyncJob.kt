/*
 * Runs an action as a flow of loading, success and error events, and serves cached data instead
 * when there is no network. With notifyEnabled set, the cached response for key is read first, and
 * a successful result is passed to listener along with key. A NetworkException leads to one token
 * refresh through the session's RadioApi and a single retry, but only when retryAllowed is set and
 * the account reports a login. Other failures become ErrorEvent code 4 for API-side errors and
 * code 5 for everything else.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.settings.SettingsStore
import app.ui.common.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Any?>.cacheSyncJob(
    session: ContentRepository,
    notifyEnabled: Boolean,
    source: suspend (String) -> ApiResponse?,
    key: String,
    action: suspend () -> Any?,
    listener: suspend (Any?, String) -> Unit,
    retryAllowed: Boolean
) {
    // Network state is read once, before the action runs, so it only decides whether the cached
    // shortcut applies.
    val hasNetwork = isNetworkAvailable(session.context)
    // source is called only when notifyEnabled is set; otherwise savedPods is null and the offline
    // shortcut can never apply.
    val savedResult = if (notifyEnabled) source(key) else null

    // Serialize the cached data; the result is not used and failures are ignored
    val savedPods = savedResult?.data
    try {
        Json.encodeToString(savedPods)
    } catch (e: Exception) {
    }

    // When offline with cached data, that data is emitted and the function returns without any
    // LoadingEvent or action call; when offline with no cache, it falls through and still runs
    // action.
    if (!hasNetwork && savedPods != null) {
        emit(SuccessEvent(savedPods, null, null))
        return
    }

    try {
        emit(LoadingEvent(null, null, null))
        val result = action()
        emit(SuccessEvent(result, null, null))
        if (notifyEnabled) {
            listener(result, key)
        }
    } catch (e: NetworkException) {
        // If either cast fails inside this catch block, the exception propagates out of
        // cacheSyncJob, because the sibling catch clauses do not cover it.
        val accountMgr = (session.api as RadioApi).settingsManager as SettingsStore
        val loggedIn = accountMgr.isLoggedIn()
        if (retryAllowed && loggedIn) {
            try { // refresh the tokens, then retry once
                emit(LoadingEvent(null, null, null))
                val refreshToken = (session.api as RadioApi).fetchRefreshToken()
                val accessToken = refreshToken.accessToken.orEmpty()
                val newRefresh = refreshToken.refreshToken.orEmpty()

                // Update session tokens
                if (accessToken.isNotEmpty() && newRefresh.isNotEmpty()) {
                    accountMgr.setAccessToken(accessToken)
                    accountMgr.setRefreshToken(newRefresh)
                }

                try {
                    emit(LoadingEvent(null, null, null))
                    val result = action()
                    emit(SuccessEvent(result, null, null))
                    if (notifyEnabled) {
                        listener(result, key)
                    }
                } catch (e: Exception) {
                    emit(ErrorEvent(code = 5, message = e.message ?: "Error", details = null))
                    val niceTry = e.localizedMessage
                }
            } catch (e: NetworkException) {
                emit(ErrorEvent(code = 5, message = e.message ?: "Error", details = null))
                val niceTry = e.localizedMessage
                // Only a NetworkException from the refresh call closes session.session; a failure
                // of the retried action is handled by the inner catch instead.
                session.session.close()
            } catch (e: Exception) {
                emit(ErrorEvent(code = 5, message = e.message ?: "Error", details = null))
                val niceTry = e.localizedMessage
            }
        } else {
            // Without a retry, the network error is reported as code 4 and carries e.details.
            emit(ErrorEvent(code = 4, message = e.message ?: "Error", details = e.details))
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(code = 4, message = e.message ?: "Error", details = e.code))
        val niceTry = e.message
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation is not turned into an
        // ErrorEvent.
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(ErrorEvent(code = 5, message = e.message ?: "Error", details = null))
        val niceTry = e.message
    }
}
