/*
 * Runs a request block as a flow of loading, success and error events. When offline with a cached
 * body from the loader, only that body is emitted. On a network failure, a logged-in user with
 * checking enabled gets one token refresh and a second run of the block. When reportErrors is set,
 * each successful result goes to the error reporter under the key.
 */
package app.sync

import app.api.RadioApi
import app.errors.ApiException
import app.errors.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Token
import app.api.ApiResponse
import app.ui.common.ConnectivityScreens
import app.errors.ErrorReporter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun FlowCollector<Any>.LoginFlow(
    context: ContentRepository,
    reportErrors: Boolean,
    loader: suspend (String) -> ApiResponse?,
    key: String,
    block: suspend () -> Any?,
    errorSink: ErrorReporter,
    checkEnabled: Boolean,
) {
    // Connectivity is read once, before any loading, so the offline shortcut depends only on the
    // state at entry.
    val wasEnabled = ConnectivityScreens.isNetworkAvailable(context.context)
    // The cached response is looked up only when reportErrors is true; otherwise cached is null
    // and the offline shortcut never applies.
    val response = if (reportErrors) loader(key) else null
    val cached = response?.body

    try {
        // The serialized form is not used; serialization failures are ignored
        Json.encodeToString(cached)
    } catch (_: Exception) {
    }

    // Offline with a cached copy: emit it and stop
    if (!wasEnabled && cached != null) {
        emit(SuccessEvent(cached))
        return
    }

    try {
        emit(LoadingEvent())

        val result = block()
        emit(SuccessEvent(result))

        if (reportErrors) {
            errorSink.report(result, key)
        }
    } catch (e: NetworkException) {
        val loggedIn = (context.api as RadioApi).settingsManager.isLoggedIn()
        // Without checkEnabled or a logged-in session, the failure is emitted with code 4 and the
        // exception's code, and no refresh is tried.
        if (!checkEnabled || !loggedIn) {
            val msg = e.message ?: "Error"
            emit(ErrorEvent(4, msg, e.code))
            return
        }

        // Refresh the tokens and run the request once more
        try {
            emit(LoadingEvent())

            val tokenResponse = (context.api as RadioApi).fetchRefreshToken()
            // A response that is not a Token throws here and is caught by the generic handler
            // below, which emits code 5.
            val tokenMap = tokenResponse as Token

            val access = tokenMap.accessToken
            val refresh = tokenMap.refreshToken

            // Tokens are saved only when both are non-empty; the retry below runs either way.
            if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                val radioSettings = (context.api as RadioApi).settingsManager
                radioSettings.setAccessToken(access)
                radioSettings.setRefreshToken(refresh)
            }

            try {
                emit(LoadingEvent())

                val result = block()
                emit(SuccessEvent(result))

                if (reportErrors) {
                    errorSink.report(result, key)
                }
            } catch (retryError: Exception) {
                val msg = retryError.message ?: "Error"
                emit(ErrorEvent(5, msg, null))
            }
        } catch (e: NetworkException) {
            val msg = e.message ?: "Error"
            emit(ErrorEvent(5, msg, null))
            // A network failure during the refresh also clears the session.
            context.session.clear()
        } catch (e: Exception) {
            val msg = e.message ?: "Error"
            emit(ErrorEvent(5, msg, null))
        }
    } catch (e: ApiException) {
        val msg = e.message ?: "Error"
        emit(ErrorEvent(4, msg, e.code))
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of emitting an error event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        val msg = e.message ?: "Error"
        emit(ErrorEvent(5, msg, null))
    }
}
