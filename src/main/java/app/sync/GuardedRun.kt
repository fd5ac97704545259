/*
 * Builds a cold flow that loads data through fetch, emitting a loading event before each attempt
 * and a success or error event after it. When offline, cached data is served instead of fetching.
 * A NetworkException, for a logged-in user with autoRefresh set, triggers one token refresh and
 * one retry of fetch. Fresh data is saved to the cache only when useCache is set, and only after
 * its success event is emitted.
 */
package app.sync

import app.api.ApiResponse
import app.model.Media
import app.network.ApiException
import app.network.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.util.isNetworkAvailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

fun <T> guardedRun(
    repository: ContentRepository,
    useCache: Boolean,
    readCache: suspend (String) -> ApiResponse?,
    cacheKey: String,
    fetch: suspend () -> T,
    saveCache: suspend (T, String) -> Unit,
    autoRefresh: Boolean
) = flow {
    val isOnline = isNetworkAvailable(repository.context)

    val cached = if (useCache) readCache(cacheKey) else null
    val cachedData = cached?.data
    // Encodes the cached data; the result is unused and failures are ignored
    try {
        c7.c_2.d.b(J4.b_2.s1(c7.c_2.d.b, E6.E_2.b(Media::class.java)), cachedData)
    } catch (e: Exception) {
    }

    // Offline: serve the cached data if there is any
    if (!isOnline && cachedData != null) {
        // A cache hit is emitted only when offline; when online the flow always fetches, and when
        // offline with no cache it still tries to fetch.
        emit(SuccessEvent(cachedData, null, null))
        return@flow
    }

    // Fetch new data
    try {
        emit(LoadingEvent(null, null, null))
        val data = fetch()
        emit(SuccessEvent(data, null, null))
        if (useCache) {
            saveCache(data, cacheKey)
        }
    } catch (e: NetworkException) {
        // Try token refresh only if applicable
        val loggedIn = repository.authRepository.settings.isLoggedIn()
        // Both flags are needed for the refresh path; otherwise the first network failure ends the
        // flow with code 4 and the exception's error body.
        if (!autoRefresh || !loggedIn) {
            emit(ErrorEvent(4, e.message ?: "Error", e.errorBody))
            return@flow
        }
        try {
            emit(LoadingEvent(null, null, null))
            val token = repository.authRepository.refreshToken()
            val accessToken = token.accessToken
            val refreshToken = token.refreshToken
            // Tokens are stored only when both are non-empty, yet the retry below still runs
            // either way.
            if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                val settings = repository.authRepository.settings
                settings.saveAccessToken(accessToken)
                settings.saveRefreshToken(refreshToken)
            }
            try {
                emit(LoadingEvent(null, null, null))
                val data = fetch()
                emit(SuccessEvent(data, null, null))
                if (useCache) {
                    saveCache(data, cacheKey)
                }
            } catch (retryError: Exception) {
                // The retry happens once; its failure ends the flow with code 5 and no body.
                emit(ErrorEvent(5, retryError.message ?: "Error", null))
                retryError.localizedMessage
            }
        } catch (refreshError: NetworkException) {
            emit(ErrorEvent(5, refreshError.message ?: "Error", null))
            refreshError.localizedMessage
            // Session expired
            repository.sessionManager.notifyAuthFailed()
        } catch (refreshError: Exception) {
            emit(ErrorEvent(5, refreshError.message ?: "Error", null))
            refreshError.localizedMessage
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(4, e.message ?: "Error", e.errorBody))
        e.message
    } catch (e: Exception) {
        // Rethrowing lets a collector's cancellation end the flow instead of being reported as an
        // error event.
        if (e is CancellationException) throw e
        emit(ErrorEvent(5, e.message ?: "Error", null))
        e.message
    }
}
