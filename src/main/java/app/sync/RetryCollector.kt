/*
 * Runs a suspending block and turns its outcome into LoadingEvent, SuccessEvent or ErrorEvent
 * values handed to d. When notifyOnError is set, a cached response for target is looked up first,
 * and with no network its data is used instead of running the block. A NetworkException for a
 * logged-in user with autoRetry set triggers a token refresh and one more run of the block.
 */
package app.sync

import app.api.RadioApi
import app.settings.SettingsStore
import app.model.Nonce
import app.model.Token
import app.api.ApiResponse
import app.measurement2.ApiException
import app.measurement2.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.errors.ErrorReporter
import app.ui.common.ConnectivityScreens

class RetryCollector(
    private val session: ContentRepository,
    private val notifyOnError: Boolean,
    private val source: suspend (String) -> ApiResponse?,
    private val target: String,
    private val block: suspend () -> Any?,
    private val notifier: ErrorReporter,
    private val autoRetry: Boolean
) {
    suspend fun Q6.h_2<Any>.invoke() {
        val api = session.api
        val online = ConnectivityScreens.isNetworkAvailable(session.context)
        // source is called only when notifyOnError is true; otherwise token stays null and the
        // offline shortcut never fires.
        val cached = if (notifyOnError) source(target) else null
        val token = cached?.data

        // The encoded result is discarded; failures are ignored
        try {
            val registry = c7.c_2.d
            registry.b(J4.b_2.s1(registry.b, E6.E_2.b(Nonce::class.java)), token)
        } catch (ignored: Exception) {}

        // Offline with cached data: emit the cached value only
        if (!online && token != null) {
            d(SuccessEvent(token))
            return
        }

        try {
            d(LoadingEvent())
            val result = block()
            d(SuccessEvent(result))
            if (notifyOnError) notifier.report(result, target)
        } catch (e: NetworkException) {
            val loggedIn = ((api as RadioApi).settingsManager as SettingsStore).isLoggedIn()
            // Without autoRetry, or when the user isn't logged in, the failure ends as code 4
            // carrying the exception's data, and no refresh is tried.
            if (!autoRetry || !loggedIn) {
                d(ErrorEvent(4, e.message ?: "Error", e.data))
                return
            }
            // Refresh the tokens, then run the block once more
            try {
                d(LoadingEvent())
                val refreshed = api.fetchRefreshToken() as Token
                val access = refreshed.accessToken
                val refresh = refreshed.refreshToken
                // Tokens are saved only when both are non-empty, but the block is retried either
                // way, keeping the old tokens.
                if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                    val store = api.settingsManager as SettingsStore
                    store.setAccessToken(access)
                    store.setRefreshToken(refresh)
                }
                try {
                    d(LoadingEvent())
                    val retried = block()
                    d(SuccessEvent(retried))
                    if (notifyOnError) notifier.report(retried, target)
                } catch (f: Exception) {
                    d(ErrorEvent(5, f.message ?: "Error"))
                }
            } catch (f: NetworkException) {
                d(ErrorEvent(5, f.message ?: "Error"))
                session.sessionManager.logout()
            } catch (f: Exception) {
                d(ErrorEvent(5, f.message ?: "Error"))
            }
        } catch (e: ApiException) {
            d(ErrorEvent(4, e.message ?: "Error", e.data))
        } catch (e: Exception) {
            // Rethrowing lets cancellation stop the coroutine instead of being reported as code 5.
            if (e is kotlinx.coroutines.CancellationException) throw e
            d(ErrorEvent(5, e.message ?: "Error"))
        }
    }
}
