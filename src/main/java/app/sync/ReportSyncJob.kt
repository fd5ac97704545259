/*
 * Runs one request as a sequence of loading, success and error events sent to a FlowCollector.
 * With reporting on, a value from block is fetched first and stored through ServiceLocator. When
 * offline, that value is emitted in place of the request. Otherwise onFailure supplies the result,
 * and a NetworkException may lead to one token refresh and a single retry.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.cache.registry.ServiceLocator
import app.cache.registry.serializerFor
import app.events.ErrorEvent
import app.events.Event
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.errors.ErrorReporter
import app.ui.common.ConnectivityScreens.isNetworkAvailable
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.typeOf

internal class ReportSyncJob(
    private val client: SyncSession,
    private val reportEnabled: Boolean,
    private val block: suspend (performRequest: String) -> ApiResponse?,
    private val tag: String,
    private val onFailure: suspend () -> Any?,
    private val sink: ErrorReporter,
    private val fallbackAllowed: Boolean
) {
    /**
     * Error code 4 marks an ApiException, or a NetworkException that cannot be retried. Code 5
     * marks any other failure, including every failure in the refresh-and-retry path.
     */
    suspend operator fun invoke(scope: FlowCollector<Event?>) {
        val networkAvailable = isNetworkAvailable(client.context)

        // With reporting off, block is never called, so cacheData stays null and the offline
        // shortcut cannot fire.
        val remote = if (reportEnabled) block(tag) else null
        val cacheData = remote?.data

        try {
            // Store failures are swallowed so a cache write cannot stop the request.
            ServiceLocator.putFor(serializerFor(ServiceLocator.module, typeOf<Boolean>()), cacheData)
        } catch (ignored: Exception) {
        }

        // Offline with a cached value: serve it directly.
        if (!networkAvailable && cacheData != null) {
            scope.emit(SuccessEvent(cacheData))
            return
        }
        try {
            scope.emit(LoadingEvent())
            // The onFailure lambda, not block, produces the value emitted and reported.
            val result = onFailure()
            scope.emit(SuccessEvent(result))
            if (reportEnabled) sink.report(result, tag)
        } catch (e: NetworkException) {
            val settings = client
                .api
                .settingsManager
            // Retry needs both the flag and a stored refresh token.
            val canFallback = fallbackAllowed && settings.hasRefreshToken()
            if (!canFallback) {
                scope.emit(ErrorEvent(4, e.message ?: "Error", e.details))
                return
            }

            // Refresh the tokens, then run the request once more.
            try {
                scope.emit(LoadingEvent())
                val token = client.api.fetchRefreshToken()
                val newAccessToken = token.accessToken
                val newRefreshToken = token.refreshToken
                // Tokens are saved only as a pair; if either is null or empty, nothing is stored,
                // yet the retry still runs.
                if (!newAccessToken.isNullOrEmpty() && !newRefreshToken.isNullOrEmpty()) {
                    settings.saveAccessToken(newAccessToken)
                    settings.saveRefreshToken(newRefreshToken)
                }

                try {
                    scope.emit(LoadingEvent())
                    val result = onFailure()
                    scope.emit(SuccessEvent(result))
                    if (reportEnabled) sink.report(result, tag)
                } catch (retryError: Exception) {
                    scope.emit(ErrorEvent(5, retryError.message ?: "Error", null))
                }
            } catch (refreshError: NetworkException) {
                scope.emit(ErrorEvent(5, refreshError.message ?: "Error", null))
                // Only a network failure during refresh also releases the session.
                client.session.release()
            } catch (refreshError: Exception) {
                scope.emit(ErrorEvent(5, refreshError.message ?: "Error", null))
            }
        } catch (e: ApiException) {
            scope.emit(ErrorEvent(4, e.message ?: "Error", e.details))
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops rather than emitting an error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            scope.emit(ErrorEvent(5, e.message ?: "Error", null))
        }

    }
}
