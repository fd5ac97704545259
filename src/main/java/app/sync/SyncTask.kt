/*
 * Runs block to fetch data and passes loading, success and error events to scope.d. When
 * reportErrors is set, a cached response loaded by tag is registered with ServiceLocator and used
 * instead of fetching while offline, and fresh results are reported under tag. A NetworkException
 * with retryOnError set and an authorized session leads to one token refresh and one retry.
 * Failures become error code 4 or 5.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.cache.registry.ServiceLocator
import app.errors.ErrorReporter
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Token
import app.ui.common.ConnectivityScreens

/** Fetches one resource and emits its loading, success and error states. */
class SyncTask(
    private val connection: SyncSession,
    private val reportErrors: Boolean,
    private val loader: suspend (String) -> ApiResponse<Any>?,
    private val tag: String,
    private val block: suspend () -> Any?,
    private val reporter: ErrorReporter,
    private val retryOnError: Boolean,
) {
    /** Runs the fetch against [scope], recovering or re-authorising as the flags permit. */
    suspend operator fun invoke(scope: Q6.h_2) {
        val connected = ConnectivityScreens.isNetworkAvailable(connection.context)
        val settings = connection.api.settingsManager
        // The cached body is read only when reportErrors is true, so the offline shortcut below
        // never applies otherwise.
        val body = if (reportErrors) loader(tag)?.data else null
        try {
            ServiceLocator.instance.register<Any>(body)
        } catch (e: Exception) {
        }
        // Offline with no cached body still goes on to run block.
        if (!connected && body != null) {
            scope.d(SuccessEvent(body)); return
        }
        try {
            scope.d(LoadingEvent())
            val data = block()
            scope.d(SuccessEvent(data))
            if (reportErrors) reporter.report(data, tag)
        } catch (failure: Exception) {
            when (failure) {
                is NetworkException -> if (!retryOnError || !settings.isAuthorized()) {
                    scope.d(ErrorEvent(errorCode = 4, message = failure.message ?: "Error", cause = failure.cause))
                } else {
                    try {
                        scope.d(LoadingEvent())
                        (connection.api.fetchRefreshToken() as Token).let {
                            // Tokens are stored only if both are non-empty; otherwise the retry
                            // runs with the old ones.
                            if (!it.accessToken.isNullOrEmpty() && !it.refreshToken.isNullOrEmpty()) {
                                settings.setAccessToken(it.accessToken); settings.setRefreshToken(it.refreshToken)
                            }
                        }
                        try {
                            scope.d(LoadingEvent())
                            val retried = block()
                            scope.d(SuccessEvent(retried))
                            if (reportErrors) reporter.report(retried, tag)
                        } catch (retryFailure: Exception) {
                            // Retry failures, network ones included, stop here, so onAuthFailure
                            // runs only when the refresh itself throws NetworkException.
                            scope.d(ErrorEvent(errorCode = 5, message = retryFailure.message ?: "Error"))
                        }
                    } catch (refreshFailure: NetworkException) {
                        scope.d(ErrorEvent(errorCode = 5, message = refreshFailure.message ?: "Error"))
                        connection.authFailureListener.onAuthFailure()
                    } catch (refreshFailure: Exception) {
                        scope.d(ErrorEvent(errorCode = 5, message = refreshFailure.message ?: "Error"))
                    }
                }
                is ApiException -> scope.d(ErrorEvent(4, failure.message ?: "Error", failure.cause))
                is kotlinx.coroutines.CancellationException -> throw failure
                else -> scope.d(ErrorEvent(5, failure.message ?: "Error"))
            }
        }
    }
}
