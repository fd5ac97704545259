/*
 * Loads an Author through save and reports Loading, Success or ErrorEvent values to a flow
 * collector. With useSavedKey, a cached Author from fetch(key) is registered in ServiceLocator
 * and, when offline, emitted instead of loading. A NetworkException with autoLogin and a logged-in
 * session triggers a token refresh and one retry; other failures end in an ErrorEvent.
 */
package app.sync

import app.api.ApiException
import app.api.NetworkException
import app.cache.registry.ServiceLocator
import app.api.ApiResponse
import app.model.Author
import app.events.ErrorEvent
import app.state.Loading
import app.state.Success
import app.ui.common.isNetworkAvailable
import app.util.typeKey
import kotlinx.coroutines.flow.FlowCollector

class SyncWorker(
    private val repository: ContentRepository,
    private val useSavedKey: Boolean,
    private val fetch: suspend (String) -> ApiResponse<Author>,
    private val key: String,
    private val save: suspend () -> ApiResponse<Author>,
    private val callback: suspend (ApiResponse<Author>, String) -> Unit,
    private val autoLogin: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val isOnline = isNetworkAvailable(repository.context)
        // Without useSavedKey, cachedData stays null, so the offline shortcut never fires and save
        // runs even offline.
        val cached = if (useSavedKey) fetch(key) else null
        val cachedData = cached?.data

        try {
            // Runs even when cachedData is null, and registration errors are ignored so loading
            // continues.
            ServiceLocator.put(typeKey(ServiceLocator.registry, Author::class), cachedData)
        } catch (e: Exception) {
        }

        // Offline with a cached value: serve it instead of loading
        if (!isOnline && cachedData != null) {
            collector.emit(Success(cachedData, null, null))
            return
        }

        try {
            collector.emit(Loading(null, null, null))
            val result = save()
            collector.emit(Success(result, null, null))
            // A throwing callback lands in the catch blocks, so an error event can follow the
            // Success.
            if (useSavedKey) {
                callback(result, key)
            }
        } catch (e: NetworkException) {
            val loggedIn = repository.api.settings.isLoggedIn()
            // Without autoLogin or a logged-in session, the failure ends with code 4 and its
            // status code.
            if (!autoLogin || !loggedIn) {
                collector.emit(ErrorEvent(4, e.message ?: "Error", e.statusCode))
                return
            }

            // Refresh the stored tokens, then retry the load once
            try {
                collector.emit(Loading(null, null, null))
                val token = repository.api.refreshToken()
                val accessToken = token.accessToken
                val refreshToken = token.refreshToken
                // Tokens are stored only when both are non-null and non-empty; otherwise the retry
                // uses the previously saved tokens.
                if (accessToken != null && accessToken.length > 0 && refreshToken != null && refreshToken.length > 0) {
                    val settings = repository.api.settings
                    settings.saveAccessToken(accessToken)
                    settings.saveRefreshToken(refreshToken)
                }

                try {
                    collector.emit(Loading(null, null, null))
                    val result = save()
                    collector.emit(Success(result, null, null))
                    if (useSavedKey) {
                        callback(result, key)
                    }
                } catch (retryError: Exception) {
                    // Any retry failure, network or not, ends with code 5 and no status code, and
                    // there is no further retry.
                    collector.emit(ErrorEvent(5, retryError.message ?: "Error", null))
                    retryError.localizedMessage
                }
            } catch (refreshError: NetworkException) {
                collector.emit(ErrorEvent(5, refreshError.message ?: "Error", null))
                refreshError.localizedMessage
                // Only a NetworkException from refresh or token saving clears the session; the
                // generic branch below leaves it.
                repository.session.clear()
            } catch (refreshError: Exception) {
                collector.emit(ErrorEvent(5, refreshError.message ?: "Error", null))
                refreshError.localizedMessage
            }
        } catch (e: ApiException) {
            collector.emit(ErrorEvent(4, e.message ?: "Error", e.statusCode))
            e.message
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of emitting an error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            collector.emit(ErrorEvent(5, e.message ?: "Error", null))
            e.message
        }
    }
}
