/*
 * Runs a suspending load as a flow of Sync states, with cached data as an offline fallback and one
 * token refresh before a single retry. When reporting is enabled, it first reads a cached response
 * through action using tag. If the device is offline and that cache holds data, it emits Success
 * and stops. Otherwise it emits Loading, runs block, emits Success, and hands the result to
 * reporter. Failures become Sync.Error values.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.settings.SettingsStore
import app.model.Schedule
import app.model.Token
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SafeTaskRunner<T>(
    private val config: SyncSession,
    private val reportEnabled: Boolean,
    private val action: suspend (String) -> ApiResponse<T>?,
    private val tag: String,
    private val block: suspend () -> T,
    private val reporter: suspend (T, String) -> Unit,
    private val allowRetry: Boolean
) {
    /**
     * Written as an extension on FlowCollector so that it runs inside a flow builder and emits
     * directly into it.
     */
    suspend operator fun FlowCollector<Sync<T>>.invoke() {
        val online = ConnectivityScreens.isNetworkAvailable(config.context)

        // The cache is read only when reportEnabled is true, so with reporting off an offline run
        // still goes on to call block.
        val cached = if (reportEnabled) action(tag) else null
        val unwrapped = cached?.data
        try {
            // Serialization of the cached value; failures are ignored
            @Suppress("UNCHECKED_CAST")
            Json.encodeToString(
                Json.serializersModule.serializer<Map<String, List<Schedule>>>(),
                unwrapped as Map<String, List<Schedule>>
            )
        } catch (_: Exception) {
        }
        // Offline: serve the cached data
        if (!online && unwrapped != null) {
            emit(Sync.Success(unwrapped, null, null))
            // This return skips block entirely. Online runs always call block, even when a cache
            // exists.
            return
        }

        try {
            emit(Sync.Loading(null, null, null))
            val result = block()
            emit(Sync.Success(result, null, null))
            if (reportEnabled) {
                reporter(result, tag)
            }
        } catch (e: NetworkException) {
            val settings = (config.api as RadioApi).settings as SettingsStore
            val loggedIn = settings.isLoggedIn()
            // Without retry permission or a login, no refresh is attempted, and the error keeps
            // the exception's code.
            if (!allowRetry || !loggedIn) {
                emit(Sync.Error(4, e.message ?: "Error", e.code))
            } else {
                // Refresh the tokens, then run the block once more
                try {
                    emit(Sync.Loading(null, null, null))
                    val token: Token = (config.api as RadioApi).refreshTokens()
                    val accessToken = token.accessToken
                    val refreshToken = token.refreshToken
                    // Tokens are stored only when both are non-empty. Otherwise the retry uses
                    // whatever tokens the store already holds.
                    if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                        val store = (config.api as RadioApi).settings as SettingsStore
                        store.setAccessToken(accessToken)
                        store.setRefreshToken(refreshToken)
                    }
                    try {
                        emit(Sync.Loading(null, null, null))
                        val result = block()
                        emit(Sync.Success(result, null, null))
                        if (reportEnabled) {
                            reporter(result, tag)
                        }
                    } catch (retryError: Exception) {
                        emit(Sync.Error(5, retryError.message ?: "Error", null))
                    }
                } catch (authError: NetworkException) {
                    // The inner try catches every failure of the retried block, so this branch
                    // handles only NetworkExceptions thrown while refreshing or storing tokens.
                    emit(Sync.Error(5, authError.message ?: "Error", null))
                    config.logoutListener.onLogout()
                } catch (refreshError: Exception) {
                    emit(Sync.Error(5, refreshError.message ?: "Error", null))
                }
            }
        } catch (e: ApiException) {
            emit(Sync.Error(4, e.message ?: "Error", e.code))
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation from being turned into an emitted Error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            emit(Sync.Error(5, e.message ?: "Error", null))
        }
    }
}
