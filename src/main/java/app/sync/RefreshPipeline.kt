/*
 * Runs one refresh of a keyed list as a series of events sent to a FlowCollector. It may first
 * read a stored response through action, then wraps the onError loader between LoadingEvent and
 * SuccessEvent, or emits ErrorEvent with code 4 or 5 on failure. On a NetworkException, when
 * notifyOnError and debug mode are both set, it fetches new tokens and retries the load once.
 */
package app.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

class RefreshPipeline(
    private val context: SyncSession,
    private val retryOnError: Boolean,
    private val action: suspend (String) -> ApiResponse?,
    private val key: String,
    private val onError: suspend () -> Any?,
    private val lock: suspend (Any?, String) -> Unit,
    private val notifyOnError: Boolean
) {

    /**
     * Returns after emitting a success or error event, or on the offline shortcut.
     */
    suspend fun invoke(savedScope: FlowCollector<Any>) {
        var errorMessage = "Error"

        val isOffline = !isNetworkAvailable(context.context)

        // The stored response is read only when retryOnError is true; with it false, data stays
        // null and the offline shortcut below never fires.
        val response = if (retryOnError) action(key) else null
        val data = response?.payload

        try {
            Json.encodeToString(Json.serializersModule.serializer(typeOf<List<String>>()), data)
        } catch (e: Exception) {
        }

        // Loads fresh data, publishes it and stores it in the cache when caching is enabled
        suspend fun fetchFresh() {
            savedScope.emit(LoadingEvent(null, null, null))
            val newData = onError()
            savedScope.emit(SuccessEvent(newData, null, null))

            if (retryOnError) {
                lock(newData, key)
            }
        }

        // Offline with a stored payload, that payload is emitted as success and no load is tried;
        // offline without one still falls through to a fresh load.
        if (isOffline && data != null) {
            savedScope.emit(SuccessEvent(data, null, null))
            return
        }

        try {
            fetchFresh()
        } catch (e: NetworkException) {
            val isDebugMode = context.api.settingsManager.isDebugMode()
            // Token refresh runs only when notifyOnError is true and debug mode is on; every other
            // case reports code 4 with the exception's details, as an ApiException does.
            if (!notifyOnError || !isDebugMode) {
                val msg = e.message ?: errorMessage
                savedScope.emit(ErrorEvent(4, msg, e.details))
                return
            }
            // Refresh the tokens once, then retry the fetch
            try {
                savedScope.emit(LoadingEvent(null, null, null))
                val tokens = context.api.fetchRefreshToken()
                val accessToken = tokens.accessToken
                val refreshToken = tokens.refreshToken

                // Tokens are saved only when both are non-empty; otherwise the retry runs with the
                // old stored tokens.
                if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                    val settings = context.api.settingsManager
                    settings.setAccessToken(accessToken)
                    settings.setRefreshToken(refreshToken)
                }

                try {
                    fetchFresh()
                } catch (retryError: Exception) {
                    savedScope.emit(ErrorEvent(5, retryError.message ?: "Error", null))
                    retryError.localizedMessage
                }
            } catch (refreshError: NetworkException) {
                val msg = refreshError.message ?: errorMessage
                savedScope.emit(ErrorEvent(5, msg, null))
                refreshError.localizedMessage
                context.sessionManager.logout()
            } catch (refreshError: Exception) {
                val msg = refreshError.message ?: errorMessage
                savedScope.emit(ErrorEvent(5, msg, null))
                refreshError.localizedMessage
            }
        } catch (e: ApiException) {
            val msg = e.message ?: errorMessage
            savedScope.emit(ErrorEvent(4, msg, e.details))
            e.message
        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of sending an error event
            // to a cancelled collector.
            if (e is kotlinx.coroutines.CancellationException) throw e
            val msg = e.message ?: errorMessage
            savedScope.emit(ErrorEvent(5, msg, null))
            e.message
        }
    }
}
