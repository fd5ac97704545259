/*
 * Runs a suspend block and reports its progress to a flow as loading, success and error events. A
 * cached response from producer is first stored in ServiceLocator. When the device is offline and
 * that cache holds data, the cache is emitted and the block is skipped. A NetworkException, when
 * retry is enabled and the user is logged in, refreshes the tokens and runs the block once more.
 */
package app.sync

import app.api.RadioApi
import app.cache.registry.ServiceLocator
import app.errors.ApiException
import app.errors.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Segments
import app.model.Token
import app.errors.ErrorReporter
import app.api.ApiResponse
import app.settings.SettingsStore
import app.ui.common.ConnectivityScreens
import app.util.TypeUtils
import kotlinx.coroutines.flow.FlowCollector

class SuspendBlockRunner(
    private val session: SyncSession,
    private val reportErrors: Boolean,
    private val producer: suspend (String) -> ApiResponse<*>?,
    private val tag: String,
    private val block: suspend () -> Any?,
    private val handler: ErrorReporter,
    private val retryEnabled: Boolean
) {
    suspend operator fun invoke(args: FlowCollector<Any?>): Unit {
        val hasNetwork = ConnectivityScreens.isNetworkAvailable(session.context)

        // cached response, only looked up when reportErrors is set
        val resp = if (reportErrors) producer(tag) else null
        val cached = resp?.data

        try {
            // The value is stored even when cached is null, and any failure here is ignored so
            // that registering the cache never stops the run.
            ServiceLocator.put(TypeUtils.keyFor(ServiceLocator.entries, Segments::class), cached)
        } catch (_: Exception) { }

        // offline with a cached value: serve it and stop
        if (!hasNetwork && cached != null) {
            // This path emits no LoadingEvent. When the device is online, the cache is not emitted
            // and the block runs instead.
            args.emit(SuccessEvent(cached, null, null))
            return
        }

        try {
            args.emit(LoadingEvent(null, null, null))
            val result = block()
            args.emit(SuccessEvent(result, null, null))
            // The result is reported only after its SuccessEvent has been emitted.
            if (reportErrors) handler.report(result, tag)
        } catch (e: NetworkException) {
            val rapi = session.api as RadioApi
            val sm = rapi.settingsManager as SettingsStore

            val loggedIn = sm.isLoggedIn()
            // Without retry or a login, a network failure is emitted with code 4 and its own code,
            // the same way as an ApiException.
            if (!retryEnabled || !loggedIn) {
                args.emit(ErrorEvent(4, e.message ?: "Error", e.code))
                return
            }

            // refresh the tokens once, then run the block again
            try {
                args.emit(LoadingEvent(null, null, null))
                val t: Token = rapi.fetchRefreshToken()
                val access = t.accessToken
                val refresh = t.refreshToken
                // Tokens are saved only if both are non-empty, yet the block is retried either
                // way.
                if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                    sm.setAccessToken(access)
                    sm.setRefreshToken(refresh)
                }

                try {
                    args.emit(LoadingEvent(null, null, null))
                    val retryResult = block()
                    args.emit(SuccessEvent(retryResult, null, null))
                    if (reportErrors) handler.report(retryResult, tag)
                } catch (retryErr: Exception) {
                    args.emit(ErrorEvent(5, retryErr.message ?: "Error", null))
                }
            } catch (refreshErr: NetworkException) {
                args.emit(ErrorEvent(5, refreshErr.message ?: "Error", null))
                session.authCallback.onUnauthorized()
            } catch (refreshErr: Exception) {
                args.emit(ErrorEvent(5, refreshErr.message ?: "Error", null))
            }
        } catch (e: ApiException) {
            args.emit(ErrorEvent(4, e.message ?: "Error", e.code))
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the coroutine is not turned into an
            // error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            args.emit(ErrorEvent(5, e.message ?: "Error", null))
        }
    }
}
