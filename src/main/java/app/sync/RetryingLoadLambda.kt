/*
 * Builds a flow of loading, success and error events for one keyed request, optionally backed by a
 * cache. When offline with cached data, it emits only the cached value. Otherwise it fetches,
 * emits the result and, if storeReload is set, persists it. An UnauthorizedException leads to one
 * token refresh and retry, but only when retryOnAuth is set and the user is logged in. ErrorEvent
 * code 4 marks API or unretried unauthorized failures; code 5 marks the rest.
 */
package app.sync

import connectivity.isNetworkAvailable
import app.model.Token
import errors.ApiException
import errors.UnauthorizedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import app.api.RadioApi
import app.api.ApiResponse
import app.settings.SettingsStore
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlin.reflect.typeOf

internal fun <T> ContentRepository.retryingLoad(
    key: String,
    storeReload: Boolean,
    loadCached: suspend (String) -> ApiResponse<T>?,
    fetch: suspend () -> T,
    persist: suspend (T, String) -> Unit,
    retryOnAuth: Boolean,
): Flow<Any> = flow {
    val isOnline = isNetworkAvailable(context)
    // When storeReload is false, the cache is never read, so the offline shortcut below cannot
    // fire.
    val cachedResp = if (storeReload) loadCached(key) else null
    val cachedData = cachedResp?.data
    // The encoded result is not used; serialization failures are ignored.
    try {
        Json.encodeToString(Json.serializersModule.serializer(typeOf<Any>()), cachedData)
    } catch (e: Exception) {
    }
    // When offline with no cached data, the code still falls through to the fetch attempt.
    if (!isOnline && cachedData != null) {
        emit(SuccessEvent(cachedData, null, null))
        return@flow
    }
    try {
        emit(LoadingEvent(null, null, null))
        val fresh = fetch()
        emit(SuccessEvent(fresh, null, null))
        // Persisting runs after the success emit, so a persist failure reaches the outer catches
        // and emits an error after the success.
        if (storeReload) persist(fresh, key)
    } catch (e: UnauthorizedException) {
        val loggedIn = ((api as RadioApi).settingsStore as SettingsStore).isLoggedIn()
        if (!retryOnAuth || !loggedIn) {
            emit(ErrorEvent(4, e.message ?: "Error", e.code))
            return@flow
        }
        // Refresh the tokens once and retry the request.
        try {
            emit(LoadingEvent(null, null, null))
            val tokens: Token = (api as RadioApi).refreshToken()
            val accessToken = tokens.accessToken
            val refreshToken = tokens.refreshToken
            // Tokens are saved only when both are non-empty; otherwise the retry still runs with
            // the stored tokens unchanged.
            if (accessToken != null && accessToken.length > 0 && refreshToken != null && refreshToken.length > 0) {
                val store = (api as RadioApi).settingsStore as SettingsStore
                store.saveAccessToken(accessToken)
                store.saveRefreshToken(refreshToken)
            }
            try {
                emit(LoadingEvent(null, null, null))
                val retried = fetch()
                emit(SuccessEvent(retried, null, null))
                if (storeReload) persist(retried, key)
            } catch (retryError: Exception) {
                emit(ErrorEvent(5, retryError.message ?: "Error", null))
                retryError.localizedMessage
            }
        } catch (refreshError: UnauthorizedException) {
            emit(ErrorEvent(5, refreshError.message ?: "Error", null))
            refreshError.localizedMessage
            // Only a refresh rejected as unauthorized logs the session out; other refresh failures
            // keep it.
            sessionManager.logout()
        } catch (refreshError: Exception) {
            emit(ErrorEvent(5, refreshError.message ?: "Error", null))
            refreshError.localizedMessage
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(4, e.message ?: "Error", e.code))
        e.message
    } catch (e: Exception) {
        // Cancellation is rethrown so that a collector stopping the flow is not turned into an
        // error event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(ErrorEvent(5, e.message ?: "Error", null))
        e.message
    }
}
