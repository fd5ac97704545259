/*
 * Builds a cold flow of Event values that wraps one call to consumer with a connectivity check, an
 * optional prefetch and a single token-refresh retry. When autoRefreshToken is set, fetcher runs
 * first with preStart. If the network is down and that prefetch gave a value, the value is emitted
 * as Success and consumer is not called. Otherwise each attempt emits Ready, then Success with
 * consumer's result, then passes that result and preStart to type. A NetworkException, when
 * retrying is set and a refresh token is stored, leads to fetchRefreshToken and one more consumer
 * call; other failures become Error events with code 4 or 5.
 */
package app.sync

import app.api.RadioApi
import app.model.Token
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

fun safeInvoke(
    repo: ContentRepository,
    autoRefreshToken: Boolean,
    fetcher: suspend (String) -> ApiResponse<Any?>?,
    preStart: String,
    consumer: suspend () -> Any?,
    type: suspend (Any?, String) -> Any?,
    retrying: Boolean
): Flow<Event> = flow {
    // Read once, before the prefetch, so the branch below uses this value even if connectivity
    // changes while fetcher runs.
    val networkOk = ConnectivityScreens.isNetworkAvailable(repo.context)
    val prefetched: ApiResponse<Any?>? = if (autoRefreshToken) fetcher(preStart) else null
    val bytes: Any? = prefetched?.value
    try {
        // The encoded result is discarded; serialization failures are ignored.
        Json.encodeToString(bytes)
    } catch (_: Exception) {

    }
    // Offline with nothing prefetched still falls through to consumer, so the collector sees Ready
    // and then Success or Error.
    if (!networkOk && bytes != null) {
        emit(Event.Success(
            bytes,
            null,
            null
        ))
    } else {
        try {
            emit(Event.Ready(null, null, null))
            val firstResult = consumer()
            emit(Event.Success(
                firstResult,
                null,
                null
            ))
            if (autoRefreshToken)
                type(firstResult, preStart)
        } catch (e: NetworkException) {
            val sm = (repo.api as RadioApi).settingsManager as SettingsStore
            val hasRefreshToken = sm.hasRefreshToken()
            // Without retrying or a stored refresh token, the failure ends the flow as code 4 with
            // the exception's data.
            if (!retrying || !hasRefreshToken) {
                emit(
                    Event.Error(
                        4,
                        (e.message ?: "Error"),
                        e.data
                    )
                )
                return@flow
            }
            try {
                emit(Event.Ready(null, null, null))
                val newTokens: Token = (repo.api as RadioApi).fetchRefreshToken()
                val accessToken = newTokens.accessToken
                val refreshToken = newTokens.refreshToken
                // Both tokens must be non-null and non-empty to be saved; otherwise the retry
                // still runs with the old tokens.
                if (accessToken != null && accessToken.length > 0 && refreshToken != null && refreshToken.length > 0) {
                    sm.setAccessToken(accessToken)
                    sm.setRefreshToken(refreshToken)
                }
                try {
                    emit(Event.Ready(null, null, null))
                    val secondResult = consumer()
                    emit(Event.Success(
                        secondResult,
                        null,
                        null
                    ))
                    if (autoRefreshToken) {
                        type(secondResult, preStart)
                    }
                } catch (retryError: Exception) {
                    emit(Event.Error(
                        5,
                        (retryError.message ?: "Error"),
                        null
                    ))
                    retryError.localizedMessage
                }
            } catch (refreshError: NetworkException) {
                emit(Event.Error(
                    5,
                    (refreshError.message ?: "Error"),
                    null
                ))
                refreshError.localizedMessage
                // Only a NetworkException from the refresh step releases the session; other
                // refresh failures just emit code 5.
                repo.session.release()
            } catch (refreshError: Exception) {
                emit(Event.Error(
                    5,
                    (refreshError.message ?: "Error"),
                    null
                ))
                refreshError.localizedMessage
            }
        } catch (e: ApiException) {
            emit(
                Event.Error(
                    4,
                    (e.message ?: "Error"),
                    e.data
                )
            )
            e.message
        } catch (e: Exception) {
            // Rethrown so that flow cancellation is not reported as an Error event.
            if (e is CancellationException) throw e
            emit(Event.Error(
                5,
                (e.message ?: "Error"),
                null
            ))
            e.message
        }
    }
}
