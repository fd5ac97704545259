/*
 * Runs one suspending action and reports its progress to a scope as loading, success and error
 * events. Before running, it may load a cached response by name, store its data in the service
 * locator, and emit that data at once when the network is unavailable. On a NetworkException with
 * retry enabled and a logged-in session, it fetches new tokens, saves them and runs the block a
 * second time. If that refresh itself fails with a NetworkException, the session is invalidated.
 * Cancellation is rethrown rather than reported.
 */
package app.sync

import app.api.ApiException
import app.api.NetworkException
import app.api.RadioApi
import app.settings.SettingsStore
import app.cache.flow.CoroutineScope
import app.cache.registry.ServiceLocator
import app.model.Segments
import app.model.Token
import kotlin.coroutines.cancellation.CancellationException

class ActionCoroutine(
    private val state: SyncSession,
    private val reportErrors: Boolean,
    private val loader: suspend (String) -> ApiResponse?,
    private val name: String,
    private val block: suspend () -> Any?,
    private val reporter: ErrorReporter,
    private val retryEnabled: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        val context = state.context
        val connectivity = isNetworkAvailable(context)
        // The cached response is looked up only when reportErrors is true; otherwise segments is
        // null and the offline shortcut below cannot fire.
        val response = if (reportErrors) loader(name) else null
        val segments = response?.data
        try {
            val loc = ServiceLocator.instance
            // Any failure while storing is swallowed, so the action still runs.
            loc.store(typeToken(loc.registry, Segments::class), segments)
        } catch (t: Exception) {}
        // Offline with cached data: serve the cache and stop
        if (!connectivity) {
            // When offline with no cached data, the code falls through and still tries the block.
            if (segments != null) {
                scope.emit(SuccessEvent(data = segments))
                return
            }
        }
        try {
            scope.emit(LoadingEvent())
            val res = block()
            scope.emit(SuccessEvent(data = res))
            if (reportErrors) {
                reporter.report(res, name)
            }
        } catch (e: NetworkException) {
            val settings = (state.api as RadioApi).settingsManager as SettingsStore
            val loggedIn = settings.isLoggedIn()
            // A retry needs both the flag and a logged-in session; otherwise the first network
            // error is emitted with its detail.
            if (!retryEnabled || !loggedIn) {
                scope.emit(ErrorEvent(ActionType.NETWORK, e.message ?: "Error", e.detail))
                return
            }
            // Refresh the tokens, then run the block once more
            try {
                scope.emit(LoadingEvent())
                val r = (state.api as RadioApi).fetchRefreshToken() as Token
                val access = r.accessToken
                val refresh = r.refreshToken
                // Tokens are saved only when both are non-empty, yet the block is retried either
                // way.
                if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                    settings.saveAccessToken(access)
                    settings.saveRefreshToken(refresh)
                }
                try {
                    scope.emit(LoadingEvent())
                    val retryRes = block()
                    scope.emit(SuccessEvent(data = retryRes))
                    if (reportErrors) {
                        reporter.report(retryRes, name)
                    }
                } catch (e2: Exception) {
                    scope.emit(ErrorEvent(ActionType.UNKNOWN, e2.message ?: "Error", detail = null))
                }
            } catch (e3: NetworkException) {
                scope.emit(ErrorEvent(ActionType.UNKNOWN, e3.message ?: "Error", detail = null))
                // Token refresh was rejected: end the session
                state.session.invalidate()
            } catch (e4: Exception) {
                scope.emit(ErrorEvent(ActionType.UNKNOWN, e4.message ?: "Error", detail = null))
            }
        } catch (e: ApiException) {
            scope.emit(ErrorEvent(ActionType.NETWORK, e.message ?: "Error", e.detail))
        } catch (e: CancellationException) {
            // Rethrown so the catch-all below does not turn cancellation into an ErrorEvent.
            throw e
        } catch (e: Exception) {
            scope.emit(ErrorEvent(ActionType.UNKNOWN, e.message ?: "Error", detail = null))
        }
    }
}
