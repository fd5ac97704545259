/*
 * Runs one data request and reports its progress into a flow collector as loading, success or
 * error events. When notifyOnError is set, a cached copy is first read through fetchBlock and
 * served on its own if the device is offline. Otherwise onSuccess performs the request. If
 * retryOnError is set and an access token exists, a NetworkException leads to one token refresh
 * through the repository API, then a single retry. Successful results go to the listener only when
 * notifyOnError is set.
 */
package app.sync

import app.errors.ErrorReporter
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent

class SyncOperation(
    private val repository: ContentRepository,
    private val notifyOnError: Boolean,
    private val fetchBlock: suspend (String) -> ApiResponse<Any>,
    private val key: String,
    private val onSuccess: suspend () -> Any?,
    private val listener: ErrorReporter,
    private val retryOnError: Boolean,
) {
    suspend fun run(scope: FlowCollector<Any>) {
        with(scope) {
            val online = ConnectivityScreens.isNetworkAvailable(repository.context)

            // fetchBlock runs only when notifyOnError is true. With it false, cached stays null
            // and the offline shortcut below never fires.
            val cached = if (notifyOnError) fetchBlock(key).data else null
            try {
                Json.encodeToString(cached)
            } catch (_: Exception) {
            }
            // Offline with a cached copy: serve it without touching the network
            if (!online && cached != null) {
                emit(SuccessEvent(cached, null, null))
                return
            }
            try {
                emit(LoadingEvent(null, null, null))
                // Any exception thrown here is sent by its type to the catch blocks below.
                val result = onSuccess()
                emit(SuccessEvent(result, null, null))
                if (notifyOnError) {
                    listener.report(result, key)
                }
            } catch (e: NetworkException) {
                val hasToken = repository.api.tokenStore.hasAccessToken()
                // Without retry permission or a stored access token, the failure is final and is
                // emitted as code 4 with the exception's error body.
                val canRecover = retryOnError && hasToken
                if (!canRecover) {
                    emit(ErrorEvent(4, e.message ?: "Error", e.errorBody))
                    return
                }
                try {
                    emit(LoadingEvent(null, null, null))
                    val tokens = repository.api.fetchRefreshToken()
                    // The new tokens are stored only when both are non-empty; the retry below runs
                    // either way.
                    if (tokens.accessToken?.isNotEmpty() == true && tokens.refreshToken?.isNotEmpty() == true) {
                        val tokenStore = repository.api.tokenStore
                        tokenStore.updateAccessToken(tokens.accessToken)
                        tokenStore.updateRefreshToken(tokens.refreshToken)
                    }
                    // Retry the request once with the refreshed tokens
                    try {
                        emit(LoadingEvent(null, null, null))
                        val result = onSuccess()
                        emit(SuccessEvent(result, null, null))
                        if (notifyOnError) {
                            listener.report(result, key)
                        }
                    } catch (e: Exception) {
                        emit(ErrorEvent(5, e.message ?: "Error", null))
                    }
                } catch (e: NetworkException) {
                    emit(ErrorEvent(5, e.message ?: "Error", null))
                    // Only a network failure during the refresh itself clears the session.
                    repository.session.clear()
                } catch (e: Exception) {
                    emit(ErrorEvent(5, e.message ?: "Error", null))
                }
            } catch (e: ApiException) {
                emit(ErrorEvent(4, e.message ?: "Error", e.errorBody))
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops instead of emitting an error
                // event.
                if (e is kotlinx.coroutines.CancellationException) throw e
                emit(ErrorEvent(5, e.message ?: "Error", null))
            }
        }
    }
}
