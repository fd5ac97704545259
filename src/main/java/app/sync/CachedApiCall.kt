/*
 * Turns one API call into a sequence of Resource states emitted to scope. With notify set, a
 * cached response is read through block under key; when the network is down and that cache holds
 * data, only that data is emitted. Otherwise Loading is emitted before action runs and Success
 * after it, and with notify set the result also goes to sink under key. A NetworkException can
 * trigger one token refresh and a single repeat of action, and every other failure becomes an
 * Error.
 */
package app.sync

import app.api.RadioApi
import app.ui.common.ConnectivityScreens
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Emits the cached value when offline, otherwise loads it with [action].
 * On [NetworkException] the tokens are refreshed once and the call is repeated.
 */
suspend fun cachedApiCall(
    sync: SyncSession,
    notify: Boolean,
    block: suspend (String) -> ApiResponse?,
    key: String,
    action: suspend () -> Any?,
    sink: suspend (Any?, String) -> Unit,
    retryEnabled: Boolean,
    scope: FlowCollector<Resource<Any?>>
) {
    val context = sync.context
    val visible = ConnectivityScreens.isNetworkAvailable(context)
    // block is only consulted when notify is true, so with notify false item stays null and the
    // offline shortcut below never fires.
    val response = if (notify) block(key) else null
    val item = response?.data
    try {
        // The encoded text is not used; serialization failures are ignored.
        Json.encodeToString(Json.serializersModule.serializer(typeOf<Any>()), item)
    } catch (e: Exception) { }
    // Being offline with no cached data falls through, and action is still attempted.
    if (!visible && item != null) {
        scope.emit(Resource.Success(item))
        return
    }
    try {
        scope.emit(Resource.Loading(null))
        val result = action()
        scope.emit(Resource.Success(result))
        if (notify) sink(result, key)
        return
    } catch (e: NetworkException) {
        // canRetry is called before retryEnabled is checked, so it runs even when retries are
        // disabled.
        val valid = (sync.api as RadioApi).settingsManager.canRetry()
        when {
            retryEnabled && valid -> {
                try {
                    scope.emit(Resource.Loading(null))
                    val newTokens = (sync.api as RadioApi).refreshToken()
                    // Tokens are saved only when both are non-empty; otherwise the repeat still
                    // runs with whatever tokens are already stored.
                    if (!newTokens.accessToken.isNullOrEmpty() && !newTokens.refreshToken.isNullOrEmpty()) {
                        (sync.api as RadioApi).settingsManager.saveAccessToken(newTokens.accessToken)
                        (sync.api as RadioApi).settingsManager.saveRefreshToken(newTokens.refreshToken)
                    }
                    try {
                        scope.emit(Resource.Loading(null))
                        val retryResult = action()
                        scope.emit(Resource.Success(retryResult))
                        if (notify) sink(retryResult, key)
                    } catch (e2: Exception) {
                        scope.emit(Resource.Error(ErrorType.UNKNOWN, e2.message ?: "Error", null))
                    }
                } catch (e2: NetworkException) {
                    scope.emit(Resource.Error(ErrorType.UNKNOWN, e2.message ?: "Error", null))
                    // The refreshed session was rejected as well.
                    sync.session.logout()
                } catch (e2: Exception) {
                    scope.emit(Resource.Error(ErrorType.UNKNOWN, e2.message ?: "Error", null))
                }
            }
            else -> {
                val errorText = e.message
                scope.emit(Resource.Error(ErrorType.NETWORK, errorText ?: "Error", e.details))
            }
        }
    } catch (e: ApiException) {
        val errorText = e.message ?: "Error"
        scope.emit(Resource.Error(ErrorType.NETWORK, errorText, e.details))
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of emitting an Error.
        if (e is kotlinx.coroutines.CancellationException) throw e
        val errorText = e.message ?: "Error"
        scope.emit(Resource.Error(ErrorType.UNKNOWN, errorText, null))
    }
}
