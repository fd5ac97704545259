/*
 * Runs a suspendable request inside a flow and emits status events for its progress and outcome.
 * When reporting is enabled it first looks up a cached payload by key, and if the device is
 * offline and that payload exists, it emits it as a success without running the request. Otherwise
 * it emits a loading event and runs the block. On a network failure it may refresh the stored
 * tokens and run the block once more. Every failure path ends in an error event: type 4 carries
 * the exception's code and type 5 does not.
 */
package app.sync

import app.api.ApiResponse
import errors.ApiException
import errors.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import app.model.Token as TokenResponse
import app.ui.common.ConnectivityScreens
import app.errors.ErrorReporter

suspend fun <V> FlowCollector<Any?>.statusReportCoroutine(
    context: SyncSession,
    reportEnabled: Boolean,
    cached: suspend (String) -> ApiResponse<String>?,
    cacheKey: String,
    block: suspend () -> V?,
    errorReporter: ErrorReporter,
    canRetry: Boolean
) {
    // Connectivity is checked before the cache lookup, and cachedResult stays null when reporting
    // is disabled, so the offline shortcut below only applies with reportEnabled.
    val hasNetwork = ConnectivityScreens.isNetworkAvailable(context.context)
    val cachedResult = if (reportEnabled) cached(cacheKey) else null

    // Tries to parse the cached payload as a token response; the result is discarded
    // and any failure is ignored.
    val rawTransportToken = cachedResult?.value
    try {
        Json.decodeFromString<TokenResponse>(rawTransportToken!!)
    } catch (e: Exception) {
    }

    // Offline with cached data: serve the cache instead of running the request.
    if (!hasNetwork && rawTransportToken != null) {
        emit(SuccessEvent(rawTransportToken))
        return
    }

    try {
        emit(LoadingEvent())

        val r: V? = block()
        // A null result from block is still emitted as a success.
        emit(SuccessEvent(r))

        if (reportEnabled) {
            errorReporter.report(r, cacheKey)
        }
    } catch (e: NetworkException) {
        val hasRefreshToken = context.api.settings.hasRefreshToken()
        // Both the caller's flag and a stored refresh token are needed, so canRetry true without a
        // refresh token ends in a type 4 error with the exception's code.
        val shouldRetry = canRetry && hasRefreshToken

        if (shouldRetry) {
            // Refresh the tokens, then run the request once more.
            try {
                emit(LoadingEvent())
                val refreshed = context.api.fetchRefreshToken()
                // Tokens are saved only when both are non-empty; otherwise the retry still runs
                // with the tokens already stored.
                if (!refreshed.accessToken.isNullOrEmpty() &&
                    !refreshed.refreshToken.isNullOrEmpty()
                ) {
                    context.api.settings.saveAccessToken(refreshed.accessToken)
                    context.api.settings.saveRefreshToken(refreshed.refreshToken)
                }
                try {
                    emit(LoadingEvent())

                    // This second attempt is the last, and any exception it throws becomes a type
                    // 5 error here instead of reaching the outer handlers.
                    val retried: V? = block()
                    emit(SuccessEvent(retried))

                    if (reportEnabled) {
                        errorReporter.report(retried, cacheKey)
                    }
                } catch (retryError: Exception) {
                    emit(ErrorEvent(
                        type = 5,
                        message = retryError.message ?: "Error"
                    ))
                }
            } catch (refreshError: NetworkException) {
                emit(ErrorEvent(
                    type = 5,
                    message = refreshError.message ?: "Error"
                ))
                // Only a network failure during the refresh logs the user out; other refresh
                // failures just emit the error.
                context.authManager.logout()
            } catch (refreshError: Exception) {
                emit(ErrorEvent(
                    type = 5,
                    message = refreshError.message ?: "Error"
                ))
            }
        } else {
            emit(ErrorEvent(
                type = 4,
                message = e.message ?: "Error",
                code = e.code
            ))
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(
            type = 4,
            message = e.message ?: "Error",
            code = e.code
        ))
    } catch (e: Exception) {
        // Cancellation is rethrown so it propagates to the caller instead of being emitted as an
        // error event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(ErrorEvent(
            type = 5,
            message = e.message ?: "Error"
        ))
    }
}
