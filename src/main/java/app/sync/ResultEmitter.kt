/*
 * Runs one suspend action and emits its progress to a flow collector as loading, success and error
 * events. When reportProgress is set, a cached value is first loaded by key, and offline with a
 * cached value, that value is emitted and the action is skipped. On a NetworkException with retry
 * allowed and a valid token, tokens are refreshed through the API and the action runs once more.
 * Each successful result is passed with the key to the handler when reportProgress is set.
 */
package app.sync

import app.api.RadioApi
import app.model.Schedule
import app.model.Token
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

internal class ResultEmitter(
    private val owner: SyncSession,
    private val reportProgress: Boolean,
    private val loader: suspend (String) -> ApiResponse?,
    private val key: String,
    private val action: suspend () -> Any?,
    private val handler: ErrorReporter,
    private val retryOnFailure: Boolean
) {

    suspend fun FlowCollector<Any>.emitResults() {
        val online = ConnectivityScreens.isNetworkAvailable(owner.context)

        // The cache is read only when reportProgress is true; otherwise cached stays null, so the
        // offline shortcut below cannot fire.
        val cached: Any? = if (reportProgress) {
            loader(key)?.data
        } else {
            null
        }

        // The serialized form is not used; serialization failures are ignored
        try {
            val json = Json.Default
            json.encodeToString(
                json.serializersModule.serializer(typeOf<Map<String, List<Schedule>>>()),
                cached
            )
        } catch (e: Exception) {
        }

        // Offline with no cached value falls through and still tries the action.
        if (!online && cached != null) {
            emit(SuccessEvent(cached))
            return
        }

        try {
            emit(LoadingEvent())

            val result = action()
            emit(SuccessEvent(result))
            if (reportProgress) handler.report(result, key)
            return

        } catch (e: NetworkException) {
            val settings = (owner.api as RadioApi).settingsManager
            // Without retry permission or a valid stored token, the failure is reported as a
            // NETWORK error carrying its code.
            if (!retryOnFailure || !settings.hasValidToken()) {
                emit(ErrorEvent(ErrorScreens.ErrorType.NETWORK, e.message ?: "Error", e.code))
                return
            }
            try {
                emit(LoadingEvent())
                val newTokens: Token = (owner.api as RadioApi).fetchRefreshToken()
                val access = newTokens.accessToken
                val refresh = newTokens.refreshToken
                // New tokens are stored only if both are non-empty, but the action is retried
                // either way.
                if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                    settings.setAccessToken(access)
                    settings.setRefreshToken(refresh)
                }
                try {
                    emit(LoadingEvent())
                    val result = action()
                    emit(SuccessEvent(result))
                    if (reportProgress) handler.report(result, key)
                } catch (e2: Exception) {
                    emit(ErrorEvent(ErrorScreens.ErrorType.UNKNOWN, e2.message ?: "Error"))
                }
            } catch (e2: NetworkException) {
                emit(ErrorEvent(ErrorScreens.ErrorType.UNKNOWN, e2.message ?: "Error"))
                // A network failure while refreshing also resets the session.
                owner.session.reset()
            } catch (e2: Exception) {
                emit(ErrorEvent(ErrorScreens.ErrorType.UNKNOWN, e2.message ?: "Error"))
            }

        } catch (e: ApiException) {
            emit(ErrorEvent(ErrorScreens.ErrorType.NETWORK, e.message ?: "Error", e.code))
        } catch (e: Exception) {
            // Cancellation is rethrown so it propagates instead of becoming an error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            emit(ErrorEvent(ErrorScreens.ErrorType.UNKNOWN, e.message ?: "Error"))
        }
    }
}
