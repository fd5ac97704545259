package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.settings.SettingsStore
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Runs one request through the collector: it may serve cached data when offline, otherwise emits a
 * loading event, then either a success event with the result of block or an error event, with code
 * 4 for API errors and unretried network errors and code 5 for the rest.
 */
suspend inline fun <reified T> sessionRequestCoroutine(
    scope: FlowCollector<Any?>,
    session: SyncSession,
    notifyOnError: Boolean,
    request: suspend (String) -> ApiResponse<T>?,
    cacheKey: String,
    crossinline block: suspend () -> T,
    cache: suspend (T, String) -> Unit,
    retryOnFailure: Boolean,
) {
    val isNetworkAvailable: Boolean = ConnectivityScreens.isNetworkAvailable(context = session.context)
    // The cache is read only when notifyOnError is true, using cacheKey; otherwise data is null
    // and the offline shortcut below cannot fire.
    val cached: ApiResponse<T>? = if (notifyOnError == true) request(cacheKey) else null
    val data = cached?.data
    try {
        // The encoded result is not used.
        Json.encodeToString(data)
    } catch (e: Exception) {
    }
    // When offline with cached data, the cached value is emitted as a success with no loading
    // event, and block is never called. When offline without cached data, the code falls through
    // and block runs anyway.
    if (!isNetworkAvailable && data != null) {
        scope.emit(SuccessEvent<T>(data = data))
        return
    }
    try {
        scope.emit(LoadingEvent<T>())
        val data = block()
        scope.emit(SuccessEvent<T>(data = data))
        // notifyOnError also decides whether a fresh result is written back under the same
        // cacheKey.
        if (notifyOnError == true) {
            cache(data, cacheKey)
        }
    } catch (e: NetworkException) {
        val hasCredentials =
            (session.api.settingsManager as SettingsStore).hasStoredCredentials()
        // A failed network call is retried at most once, and only if the caller allows retries and
        // credentials are stored.
        if (retryOnFailure && hasCredentials) {
            // Refresh the stored tokens, then run the request once more.
            try {
                scope.emit(LoadingEvent<T>())
                val tokens = session.api.fetchRefreshToken()
                val accessToken = tokens.accessToken
                val refreshToken = tokens.refreshToken
                // Both tokens are saved only if both are non-null and non-empty; otherwise the
                // retry still runs with whatever tokens are already stored.
                if (accessToken != null && accessToken.isNotEmpty() && refreshToken != null && refreshToken.isNotEmpty()) {
                    (session.api.settingsManager as SettingsStore).setAccessToken(
                        token = accessToken
                    )
                    (session.api.settingsManager as SettingsStore).setRefreshToken(
                        token = refreshToken
                    )
                }
                try {
                    scope.emit(LoadingEvent<T>())
                    val data = block()
                    scope.emit(SuccessEvent<T>(data = data))
                    if (notifyOnError == true) {
                        cache(data, cacheKey)
                    }
                } catch (e2: Exception) {
                    scope.emit(
                        ErrorEvent<T>(
                            errorCode = 5,
                            message = e2.message
                                ?: "Error",
                            extra = null
                        )
                    )
                }
            } catch (fallbackError: NetworkException) {
                scope.emit(
                    ErrorEvent<T>(
                        errorCode = 5,
                        message = fallbackError.message
                            ?: "Error",
                        extra = null
                    )
                )
                // Logout happens only when the token refresh itself throws a NetworkException.
                session.authHandler.logout()
            } catch (fallbackError: Exception) {
                scope.emit(
                    ErrorEvent<T>(
                        errorCode = 5,
                        message = fallbackError.message
                            ?: "Error",
                        extra = null
                    )
                )
            }
        } else {
            // Without a retry, the network error keeps code 4 and carries its extra payload.
            scope.emit(
                ErrorEvent<T>(
                    4,
                    e.message
                        ?: "Error", e.extra
                )
            )
        }
    } catch (e: ApiException) {
        scope.emit(
            ErrorEvent<T>(
                errorCode = 4,
                message = e.message ?: "Error",
                extra = e.extra
            )
        )
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of reporting it as an error
        // event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        scope.emit(
            ErrorEvent<T>(
                errorCode = 5,
                message = e.message ?: "Error",
                extra = null
            )
        )
    }
}
