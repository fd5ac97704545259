/*
 * Runs a suspending action inside a flow collector and reports its outcome as LoadingEvent,
 * SuccessEvent or ErrorEvent emissions. With notifyOnError set, a cached response is first read
 * through block(key), and when offline that cached data is emitted instead of running the action.
 * A NetworkException leads, for a logged-in user with canRetry, to one token refresh and one
 * retry. Other failures become ErrorEvents, while cancellation is rethrown.
 */
package app.sync

import app.api.RadioApi
import app.model.Featured
import app.model.Token
import app.ui.common.ConnectivityScreens
import app.api.NetworkException
import app.api.ApiException
import app.api.ApiResponse
import app.errors.ErrorReporter
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class SafeExecute<T>(
    private val context: ContentRepository,
    private val notifyOnError: Boolean,
    private val block: suspend (key: String) -> ApiResponse<T>?,
    private val key: String,
    private val action: suspend () -> T,
    private val reporter: ErrorReporter,
    private val canRetry: Boolean,
) {
    suspend operator fun FlowCollector<Any>.invoke() {
        var msg = "Error"
        val hasNetwork: Boolean = ConnectivityScreens.isNetworkAvailable(context.context)
        // The cache lookup depends on notifyOnError, so with it false cachedData is null and the
        // action always runs.
        val cachedResult = if (notifyOnError) block(key) else null
        val cachedData = cachedResult?.data
        // Serializes the cached value; the result is not used and failures are ignored
        try {
            Json.encodeToString(Json.serializersModule.serializer(typeOf<Featured>()), cachedData)
        } catch (ignored: Exception) {
        }

        // Offline with cached data: serve the cache only
        if (!hasNetwork && cachedData != null) {
            emit(SuccessEvent(data = cachedData))
            return
        }

        // Example: when online, the emissions are LoadingEvent then SuccessEvent, and reporter
        // receives the same data only if notifyOnError is true.
        try {
            emit(LoadingEvent())
            val data = action()
            emit(SuccessEvent(data))

            if (notifyOnError) {
                reporter(data, key)
            }
        } catch (e: NetworkException) {
            // A retry needs both canRetry and a logged-in state; otherwise the exception falls
            // through to a code 4 ErrorEvent carrying errorBody.
            val remember = (context.api as RadioApi).settingsManager.isLoggedIn()
            if (canRetry && remember) {
                // Refresh the tokens, then run the action once more
                try {
                    emit(LoadingEvent())
                    val tokenResponse = (context.api as RadioApi).fetchRefreshToken()
                    // A refresh result of another type throws ClassCastException, which the
                    // generic catch below turns into an ErrorEvent.
                    val token = tokenResponse as Token
                    val access = token.accessToken
                    val refresh = token.refreshToken
                    // Tokens are stored only when both are non-empty, but the retry below runs
                    // either way.
                    if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                        val settings = (context.api as RadioApi).settingsManager
                        settings.setAccessToken(access)
                        settings.setRefreshToken(refresh)
                    }
                    // The retry has its own catch, so a failure here emits an ErrorEvent without
                    // triggering the session action below.
                    try {
                        emit(LoadingEvent())
                        val data = action()
                        emit(SuccessEvent(data))
                        if (notifyOnError) {
                            reporter(data, key)
                        }
                    } catch (e2: Exception) {
                        if (e2 is kotlinx.coroutines.CancellationException) throw e2
                        emit(ErrorEvent(message = e2.message ?: "Error"))
                        e2.localizedMessage
                    }
                } catch (e3: NetworkException) {
                    msg = e3.message ?: msg
                    emit(ErrorEvent(message = msg))
                    e3.localizedMessage
                    // The token refresh itself was rejected
                    context.session.runAction()
                } catch (e3: Exception) {
                    if (e3 is kotlinx.coroutines.CancellationException) throw e3
                    msg = e3.message ?: msg
                    emit(ErrorEvent(message = msg))
                    e3.localizedMessage
                }
                // Returning here keeps the code 4 ErrorEvent from also being emitted after the
                // retry path.
                return
            }
            emit(
                ErrorEvent(
                    code = 4,
                    message = e.message ?: msg,
                    payload = e.errorBody
                )
            )
        } catch (e: ApiException) {
            // ApiException is mapped like a NetworkException that is not retried: code 4, its
            // message or "Error", and errorBody as payload.
            emit(
                ErrorEvent(
                    code = 4,
                    message = e.message ?: msg,
                    payload = e.errorBody
                )
            )
            e.message
        } catch (e: kotlinx.coroutines.CancellationException) {
            // A collector that has all it needs (first()) aborts the flow: no error to tell of.
            throw e
        } catch (e: Exception) {
            // Any other exception yields an ErrorEvent with only a message and no code or payload.
            msg = e.message ?: msg
            emit(ErrorEvent(message = msg))
            e.message
        }
    }
}
