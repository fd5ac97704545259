package app.sync

import app.api.RadioApi
import app.cache.registry.ServiceLocator
import app.model.Program
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [block] and emits its loading, success and error states.
 *
 * When [fetchCacheNameOnNetUnavailable] is set, the cached value for [resultTypeName] is looked up
 * first and served directly while the device is offline, and fresh results are handed to [reporter].
 * On a [NetworkException], if [retryOnFailure] is set and the user is logged in, the tokens are
 * refreshed and [block] is run once more.
 */
class SyncRetryCoroutine<T : Program>(
    private val session: SyncSession,
    private val fetchCacheNameOnNetUnavailable: Boolean,
    private val getCache: suspend (String) -> ApiResponse<T>?,
    private val resultTypeName: String,
    private val block: suspend () -> T,
    private val reporter: suspend (T, String) -> Unit,
    private val retryOnFailure: Boolean,
) {

    suspend fun run(flow: FlowCollector<FlowState<T>>) {
        val context = session.context
        val api = session.api

        var cacheResult: ApiResponse<T>? = null
        val isConnected = ConnectivityScreens.isNetworkAvailable(context)
        if (fetchCacheNameOnNetUnavailable) {
            cacheResult = getCache(resultTypeName)
        }
        val cache = cacheResult?.data
        try {
            // The registered value is null when the flag is unset or nothing is cached.
            ServiceLocator.instance.register(ServiceLocator.instance.getProvider<Program>(), cache)
        } catch (e: Exception) {
            // Registering the cached value is best effort.
        }

        if (isConnected) {
        } else {
            // Offline with a cached value, that value is the final state. Offline without one, the
            // network call is still attempted.
            cache?.let {
                flow.emit(FlowState.Success(it))
                return
            }
        }

        try {
            flow.emit(FlowState.Loading())
            val result = block()
            flow.emit(FlowState.Success(result))
            if (fetchCacheNameOnNetUnavailable) {
                reporter(result, resultTypeName)
            }
            return
        } catch (e: NetworkException) {
            val isLoggedIn = ((api as RadioApi).settingsManager as SettingsStore).isLoggedIn()
            // Only this path falls through to the retry below; every other outcome returns.
            if (!retryOnFailure || !isLoggedIn) {
                // Code 4 carries the exception body; code 5 errors carry none.
                flow.emit(FlowState.Error(4, e.message ?: "Error", e.body))
                return
            }
        } catch (e: ApiException) {
            flow.emit(FlowState.Error(4, e.message ?: "Error", e.body))
            e.message
            return
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            flow.emit(FlowState.Error(5, e.message ?: "Error", null))
            e.message
            return
        }

        // Retry once after refreshing the tokens.
        try {
            flow.emit(FlowState.Loading())
            val tokens = (api as RadioApi).fetchRefreshToken()
            val access = tokens.accessToken
            val refresh = tokens.refreshToken
            // Tokens are stored only when both are non-empty; otherwise the retry runs with the
            // stored tokens unchanged.
            if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                val settings = (api as RadioApi).settingsManager as SettingsStore
                settings.setAccessToken(access)
                settings.setRefreshToken(refresh)
            }

            // Failures from this second run are caught here, so the outer handlers only see
            // failures of the token refresh, and no further retry follows.
            try {
                flow.emit(FlowState.Loading())
                val result = block()
                flow.emit(FlowState.Success(result))
                if (fetchCacheNameOnNetUnavailable) {
                    reporter(result, resultTypeName)
                }
                return
            } catch (e: Exception) {
                flow.emit(FlowState.Error(5, e.message ?: "Error", null))
                e.localizedMessage
                return
            }
        } catch (e: NetworkException) {
            flow.emit(FlowState.Error(5, e.message ?: "Error", null))
            e.localizedMessage
            // The tracker is released only when the token refresh itself fails with a
            // NetworkException.
            session.tracker.release()
        } catch (e: Exception) {
            flow.emit(FlowState.Error(5, e.message ?: "Error", null))
            e.localizedMessage
        }
    }
}
