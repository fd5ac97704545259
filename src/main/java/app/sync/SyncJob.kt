/*
 * Turns one data request into loading, success and error events on a flow collector. With
 * hasDedicatedEndpoint, read supplies a cached response under key, and each successful network
 * result is passed with that key to onSuccess.report. While connected, fetch always runs, and a
 * LoadingEvent comes before every fetch attempt. On a NetworkException with
 * invalidatesAccountCache set and a signed-in user, tokens are refreshed through RadioApi and
 * fetch runs once more.
 */
package app.sync

import app.api.RadioApi
import errors.ApiException
import errors.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.errors.ErrorReporter
import app.api.ApiResponse
import app.settings.SettingsStore
import app.ui.common.ConnectivityScreens

/**
 * Emits the cached data when offline, otherwise loads it from the network. A [NetworkException]
 * for a signed-in user triggers a token refresh and one retry.
 */
public suspend inline fun <reified D : Any> FlowCollector<Any>.SyncJob(
    client: ContentRepository,
    hasDedicatedEndpoint: Boolean,
    noinline read: suspend (String) -> ApiResponse<D?>,
    key: String,
    noinline fetch: suspend () -> D,
    onSuccess: ErrorReporter<in D?, String>,
    invalidatesAccountCache: Boolean,
) {
    // Fallback text for ErrorEvent when an exception has no message; the handlers overwrite it
    // with the caught message when there is one.
    var accumulatedErrorMessage = "Error"
    val isConnected = ConnectivityScreens.isNetworkAvailable(client.context)

    // Without a dedicated endpoint nothing is read, so the offline shortcut below can never apply.
    val cachedResponse =
        if (hasDedicatedEndpoint) {
            read(key)
        } else {
            null
        }

    val cachedUserData = cachedResponse?.data
    try {
        // The serialized form is not used; serialization failures are ignored.
        Json.encodeToString(cachedUserData)
    } catch (ignored: Exception) {
    }

    // Cached data is served only when offline, and without a LoadingEvent; offline with no cached
    // data still falls through to the network attempt.
    if (!isConnected && cachedUserData != null) {
        emit(SuccessEvent(data = cachedUserData))
        return
    }

    try {
        emit(LoadingEvent())
        val networkData: D = fetch()
        emit(SuccessEvent(data = networkData))
        if (hasDedicatedEndpoint) {
            onSuccess.report(networkData, key)
        }
        return
    } catch (networkException: NetworkException) {
        val settingsManager = (client.api as RadioApi).settingsManager as SettingsStore
        val isSignedIn = settingsManager.isSignedIn()

        // For example, with invalidatesAccountCache false or a signed-out user, the error keeps
        // the network exception's code and no refresh is tried.
        if (!invalidatesAccountCache || !isSignedIn) {
            emit(
                ErrorEvent(
                    code = networkException.code,
                    errorMessage = networkException.message ?: accumulatedErrorMessage,
                ),
            )
            return
        }

        try {
            emit(LoadingEvent())
            val refreshResponse = (client.api as RadioApi).fetchRefreshToken()
            val newAccessToken = refreshResponse.accessToken
            val newRefreshToken = refreshResponse.refreshToken

            // Tokens are stored only when both are non-empty; the retry below runs either way,
            // with whatever tokens are already saved.
            if (!newAccessToken.isNullOrEmpty() && !newRefreshToken.isNullOrEmpty()) {
                val authSettings = (client.api as RadioApi).settingsManager as SettingsStore
                authSettings.saveAccessToken(newAccessToken)
                authSettings.saveRefreshToken(newRefreshToken)
            }

            // This inner catch takes every retry failure, so the two handlers after it see only
            // refresh and token-saving errors.
            try {
                emit(LoadingEvent())
                val finalNetworkData = fetch()
                emit(SuccessEvent(data = finalNetworkData))
                if (hasDedicatedEndpoint) {
                    onSuccess.report(finalNetworkData, key)
                }
                return
            } catch (retryError: Exception) {
                val finalErrorMsg = retryError.message ?: "Error"
                emit(ErrorEvent(errorMessage = finalErrorMsg))
                retryError.localizedMessage
                return
            }
        } catch (tokenError: NetworkException) {
            accumulatedErrorMessage = tokenError.message ?: accumulatedErrorMessage
            emit(ErrorEvent(errorMessage = accumulatedErrorMessage))
            tokenError.localizedMessage
            client.session.close()
            return
        } catch (otherTokenError: Exception) {
            accumulatedErrorMessage = otherTokenError.message ?: accumulatedErrorMessage
            emit(ErrorEvent(errorMessage = accumulatedErrorMessage))
            otherTokenError.localizedMessage
            return
        }
    } catch (apiError: ApiException) {
        accumulatedErrorMessage = apiError.message ?: accumulatedErrorMessage
        emit(ErrorEvent(code = apiError.code, errorMessage = accumulatedErrorMessage))
        apiError.message
        return
    } catch (genericError: Exception) {
        // Cancellation is rethrown so it ends the coroutine instead of becoming an ErrorEvent.
        if (genericError is kotlinx.coroutines.CancellationException) throw genericError
        accumulatedErrorMessage = genericError.message ?: accumulatedErrorMessage
        emit(ErrorEvent(errorMessage = accumulatedErrorMessage))
        genericError.message
        return
    }
}
