/*
 * Runs a suspending load and reports its progress to a flow collector as loading, success and
 * error events. When the device is offline and a cached value exists, that value is emitted in
 * place of a load. When reportErrors is set, the cache is read through loader, and fresh results
 * are passed to listener along with key. A NetworkException, when retry is allowed and a session
 * exists, leads to a token refresh and then one more call of block. Other failures end in an error
 * event with code 4 or 5.
 */
package app.sync

import app.api.ApiException
import app.api.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.api.ApiResponse
import app.util.isNetworkAvailable
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

suspend fun loadWithErrorReporting(
    scope: FlowCollector<Any?>,
    api: SettingsStore,
    loader: suspend (String) -> ApiResponse<Any?>?,
    key: String,
    block: suspend () -> Any?,
    listener: suspend (Any?, String) -> Unit,
    allowRetry: Boolean,
    reportErrors: Boolean,
) {
    // Fallback text for exceptions that carry no message; the generic catch overwrites it, but
    // that branch returns at once.
    var errorMessage = "Error"
    val isOnline = isNetworkAvailable(api.context)
    // Without reportErrors no cache is read, so the offline shortcut below can never fire.
    val cachedValue = if (reportErrors) loader(key)?.data else null
    // The cached value is run through the JSON serializer; failures are ignored.
    try {
        Json.encodeToString(Json.serializersModule.serializer(typeOf<Boolean>()), cachedValue)
    } catch (e: Exception) {
    }
    // When offline with a cached value, the cache is emitted and block is never run.
    if (!isOnline && cachedValue != null) {
        scope.emit(SuccessEvent(cachedValue, null, null))
        return
    }
    try {
        scope.emit(LoadingEvent(null, null, null))
        val response = block.invoke()
        scope.emit(SuccessEvent(response, null, null))
        if (reportErrors) {
            listener(response, key)
        }
        return
    } catch (error: NetworkException) {
        val hasSession = api.authRepository.tokenStore.hasSession()
        // Leaving this catch without returning is the only path to the refresh and retry below.
        if (!allowRetry || !hasSession) {
            scope.emit(ErrorEvent(4, error.message ?: errorMessage, error.code))
            return
        }
    } catch (error: ApiException) {
        scope.emit(ErrorEvent(4, error.message ?: errorMessage, error.code))
        return
    } catch (error: Exception) {
        // Rethrowing keeps coroutine cancellation from being reported as an error event.
        if (error is kotlinx.coroutines.CancellationException) throw error
        errorMessage = error.message ?: errorMessage
        scope.emit(ErrorEvent(5, errorMessage, null))
        return
    }

    // Refresh the session tokens, then retry the request once.
    try {
        scope.emit(LoadingEvent(null, null, null))
        val refreshed = api.authRepository.fetchRefreshToken()
        val accessToken = refreshed.accessToken
        val refreshToken = refreshed.refreshToken
        // Tokens are saved only when both are non-empty, but the retry runs either way.
        if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
            val tokenStore = api.authRepository.tokenStore
            tokenStore.setAccessToken(accessToken)
            tokenStore.setRefreshToken(refreshToken)
        }
        try {
            scope.emit(LoadingEvent(null, null, null))
            val retryData = block()
            scope.emit(SuccessEvent(retryData, null, null))
            if (reportErrors) {
                listener(retryData, key)
            }
        } catch (retryError: Exception) {
            scope.emit(ErrorEvent(5, retryError.message ?: "Error", null))
        }
    } catch (error: NetworkException) {
        scope.emit(ErrorEvent(5, error.message ?: errorMessage, null))
        // A network failure during the refresh emits an error and then closes the session handler.
        api.sessionHandler.close()
    } catch (error: Exception) {
        scope.emit(ErrorEvent(5, error.message ?: errorMessage, null))
    }
}
