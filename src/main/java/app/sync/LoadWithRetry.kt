/*
 * Builds a cold flow that runs a supplied call, optionally backed by a cache, and reports loading,
 * success and error events. Offline with cached data, it emits that data alone and stops;
 * otherwise it emits loading, runs the call, emits the result and stores it when caching is on. A
 * network failure on a signed-in session with retry allowed refreshes tokens through RadioApi and
 * runs the call once more. API failures map to status 4 and most others to status 5.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private fun ContentRepository.loadWithRetry(
    cacheKey: String,
    useCache: Boolean,
    readCache: suspend (String) -> ApiResponse<*>?,
    call: suspend () -> Any?,
    storeResult: suspend (Any?, String) -> Unit,
    allowTokenRetry: Boolean
): Flow<Any> = flow {
    val hasNetwork = ConnectivityScreens.isNetworkAvailable(context)
    // The cache is read only when useCache is set, and its data field alone decides the offline
    // shortcut below.
    val probeResponse = if (useCache) readCache(cacheKey) else null
    val cachedData = probeResponse?.data

    // The encoded value is not used; failures are ignored
    try {
        Json.encodeToString(cachedData)
    } catch (_: Exception) {}

    // With no network and no cached data, execution falls through and the call is still attempted.
    if (!hasNetwork && cachedData != null) {
        emit(
            SuccessEvent(
                payload = cachedData
            )
        )
        return@flow
    }

    try {
        emit(LoadingEvent())

        val output = call()

        emit(
            SuccessEvent(
                payload = output
            )
        )

        if (useCache) {
            // The result is stored under the same key it was read from, and only after it has been
            // emitted.
            storeResult(output, cacheKey)
        }
    } catch (error: NetworkException) {
        val radioApi = api as RadioApi
        val store = radioApi.settingsManager
        val loggedIn = store.isSignedIn()

        // Token refresh is skipped when retry is disabled or nobody is signed in, and the network
        // error is then reported with status 4 and its details.
        if (!allowTokenRetry || !loggedIn) {
            emit(
                ErrorEvent(
                    status = 4,
                    message = error.message ?: "Error",
                    technicalDetails = error.details
                )
            )
            return@flow
        }

        try {
            emit(LoadingEvent())

            val tokens = radioApi.fetchRefreshToken()
            val accessToken = tokens.accessToken
            val refreshToken = tokens.refreshToken

            // Tokens are saved only when both are non-empty; otherwise the second call runs with
            // the tokens already stored.
            if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                store.setAccessToken(accessToken)
                store.setRefreshToken(refreshToken)
            }

            try {
                emit(LoadingEvent())

                val output = call()

                emit(
                    SuccessEvent(
                        payload = output
                    )
                )

                if (useCache) {
                    storeResult(output, cacheKey)
                }
            } catch (error: Exception) {
                emit(
                    ErrorEvent(
                        status = 5,
                        message = error.message ?: "Error",
                        technicalDetails = null
                    )
                )
            }
        } catch (error: NetworkException) {
            emit(
                ErrorEvent(
                    status = 5,
                    message = error.message ?: "Error",
                    technicalDetails = null
                )
            )

            // Only a network failure during the refresh releases the session.
            session.release()
        } catch (error: Exception) {
            emit(
                ErrorEvent(
                    status = 5,
                    message = error.message ?: "Error",
                    technicalDetails = null
                )
            )
        }
    } catch (error: ApiException) {
        emit(
            ErrorEvent(
                status = 4,
                message = error.message ?: "Error",
                technicalDetails = error.details
            )
        )
    } catch (error: Exception) {
        // Cancellation is rethrown so the collecting coroutine stops instead of receiving an error
        // event.
        if (error is kotlinx.coroutines.CancellationException) throw error
        emit(
            ErrorEvent(
                status = 5,
                message = error.message ?: "Error",
                technicalDetails = null
            )
        )
    }
}
