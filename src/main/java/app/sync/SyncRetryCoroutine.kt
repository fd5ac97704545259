/*
 * Turns a suspend action into a stream of events. If there is no network and the cache lookup
 * returns data, only that data is emitted. Otherwise a LoadingEvent comes first, then a
 * SuccessEvent or an ErrorEvent. Local helpers build the error events, and the network helper also
 * clears session.ioManager.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Podcast
import app.settings.SettingsStore
import app.ui.common.ConnectivityScreens
import app.errors.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * Flow coroutine: emits cached data when offline, otherwise LoadingEvent, then Success or Error.
 * A [NetworkException] on a user-triggered call with a signed-in user refreshes the tokens and retries once.
 */
internal suspend fun FlowCollector<Any>.syncRetryCoroutine(
    session: SyncSession,
    notifyOnError: Boolean,
    fallbackToCacheOnError: suspend (String) -> ApiResponse<*>?,
    cacheKey: String,
    action: suspend () -> Any?,
    errorReporter: ErrorReporter,
    userTriggered: Boolean,
) {
    // Used as the error message whenever the caught exception has a null message.
    val errorPlaceholder = "Error"
    suspend fun handleNetworkExceptionCommon(e: NetworkException) {
        val message = e.message ?: errorPlaceholder
        emit(ErrorEvent(5, message, null))
        session.ioManager.clear()
    }
    suspend fun handleGenericExceptionCommon(e: Exception) {
        val message = e.message ?: errorPlaceholder
        emit(ErrorEvent(5, message, null))
    }
    suspend fun handleExceptionDuringRetryCommon(e: Exception) {
        try {
            val message = e.message ?: errorPlaceholder
            emit(ErrorEvent(5, message, null))
        } catch (ne: NetworkException) {
            handleNetworkExceptionCommon(ne)
        } catch (e: Exception) {
            handleGenericExceptionCommon(e)
        }
    }
    val isConnected = ConnectivityScreens.isNetworkAvailable(session.context)
    // The cache is looked up only when notifyOnError is true, so with it false the offline
    // shortcut below can never fire.
    val cachedData = if (notifyOnError) fallbackToCacheOnError(cacheKey) else null
    val hasCachedData = cachedData?.data != null
    // Serializes the cached payload as a podcast list; failures are ignored.
    try {
        Json.encodeToString(Json.serializersModule.serializer(typeOf<List<Podcast>>()), cachedData?.data)
    } catch (_: Exception) { }

    // Offline with no cached data still runs the action, so the failure arrives as an event from
    // the catch blocks.
    if (!isConnected && hasCachedData) {
        emit(SuccessEvent(cachedData?.data, null, null))
        return
    }

    try {
        emit(LoadingEvent(null, null, null))
        val resultData = action()
        emit(SuccessEvent(resultData, null, null))
        // Reporting uses the same notifyOnError flag as the cache lookup and happens after the
        // success event is emitted.
        if (notifyOnError) errorReporter.report(resultData, cacheKey)
        return
    } catch (e: NetworkException) {
        // Needs session.api to be a RadioApi whose settings is a SettingsStore; a failed cast here
        // is thrown from inside a catch block, so the sibling handlers below do not catch it.
        val isAuthenticated = ((session.api as RadioApi).settings as SettingsStore).isAuthenticated()
        if (userTriggered && isAuthenticated) {
            try {
                emit(LoadingEvent(null, null, null))
                val tokens = (session.api as RadioApi).fetchRefreshToken()
                val accessToken = tokens.accessToken
                val refreshToken = tokens.refreshToken
                // If either token is null or empty, the stored tokens stay unchanged, but the
                // retry below still runs.
                if (!accessToken.isNullOrEmpty() && !refreshToken.isNullOrEmpty()) {
                    val settingsStore = (session.api as RadioApi).settings as SettingsStore
                    settingsStore.setAccessToken(accessToken)
                    settingsStore.setRefreshToken(refreshToken)
                }
            } catch (re: NetworkException) {
                // A failed refresh ends the flow with an error event and skips the retry.
                handleNetworkExceptionCommon(re)
                return
            } catch (re: Exception) {
                handleGenericExceptionCommon(re)
                return
            }
            try {
                emit(LoadingEvent(null, null, null))
                val retriedData = action()
                emit(SuccessEvent(retriedData, null, null))
                if (notifyOnError) errorReporter.report(retriedData, cacheKey)
                return
            } catch (re: Exception) {
                // Any failure of the retried action emits one error event; there is no further
                // attempt.
                handleExceptionDuringRetryCommon(re)
            }
        } else {
            // Calls that are not user-triggered, or have no signed-in user, get error code 4 with
            // the exception's details, and ioManager is left untouched.
            val message = e.message ?: errorPlaceholder
            emit(ErrorEvent(4, message, e.details))
        }
    } catch (e: ApiException) {
        val message = e.message ?: errorPlaceholder
        emit(ErrorEvent(4, message, e.details))
    } catch (e: Exception) {
        // Rethrowing cancellation lets it reach the collecting coroutine instead of becoming an
        // ErrorEvent.
        if (e is kotlinx.coroutines.CancellationException) throw e
        val message = e.message ?: errorPlaceholder
        emit(ErrorEvent(5, message, null))
    }
}
