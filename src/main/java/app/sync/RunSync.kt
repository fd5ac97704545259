/*
 * Runs one sync operation inside a flow scope and reports its outcome as loading, success or error
 * events. When retryOnError is set, it first looks up a stored response by name. If the device is
 * offline and that stored data exists, it emits the data and stops. Otherwise it runs body. On a
 * NetworkException for a logged-in user with allowRetry set, it refreshes the tokens once and runs
 * body again. Successful results are recorded with the reporter only when retryOnError is set.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.cache.flow.CoroutineScope
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.cache.registry.ServiceLocator
import app.settings.SettingsStore
import app.util.ReflectionFactory
import app.util.TypeUtils

internal suspend inline fun <T> CoroutineScope.runSync(
    owner: ContentRepository,
    retryOnError: Boolean,
    request: suspend (String) -> ApiResponse<T>?,
    name: String,
    body: suspend () -> T,
    reporter: ErrorReporter,
    allowRetry: Boolean,
) {

    val connected = isNetworkAvailable(owner.context)

    // Previously stored response, only looked up when retryOnError is set
    val fetchedResponse: ApiResponse<T>? = if (retryOnError) request(name) else null
    val cachedData = fetchedResponse?.data

    try {
        val json = ServiceLocator.default
        json.encode(TypeUtils.serializer(json.module, ReflectionFactory.typeOf(Any::class.java)), cachedData)
    } catch (_: Exception) { }


    // Being offline short-circuits only when stored data exists; offline without data still runs
    // body, whose failure then lands in the catches below.
    if (!connected && cachedData != null) {
        emit(SuccessEvent(cachedData))
        return
    }

    try {
        emit(LoadingEvent())
        val result = body()
        emit(SuccessEvent(result))
        if (retryOnError) reporter.record(result, name)
    } catch (e: NetworkException) {
        // Try to refresh the tokens once, then run the request again.
        val store = (owner.api as RadioApi).settingsManager as SettingsStore
        val loggedIn = store.isLoggedIn()
        if (allowRetry && loggedIn) {
            try {
                emit(LoadingEvent())
                val tokenResp = (owner.api as RadioApi).fetchRefreshToken()
                val newAccess = tokenResp.accessToken
                val newRefresh = tokenResp.refreshToken
                // Tokens are stored only when both are non-empty; otherwise body is rerun with the
                // tokens already in the store.
                if (!newAccess.isNullOrEmpty() && !newRefresh.isNullOrEmpty()) {
                    store.setAccessToken(newAccess)
                    store.setRefreshToken(newRefresh)
                }
                // Retry the original request with the fresh token
                try {
                    emit(LoadingEvent())
                    val result = body()
                    emit(SuccessEvent(result))
                    if (retryOnError) reporter.record(result, name)
                } catch (retryEx: Exception) {
                    // Any failure of the rerun becomes error code 5, and no second refresh is
                    // attempted.
                    emit(ErrorEvent(5, retryEx.message ?: "Error", null))
                }
                return
            } catch (refreshEx: NetworkException) {
                // Refresh was rejected: report it and end the session.
                emit(ErrorEvent(5, refreshEx.message ?: "Error", null))
                owner.session.logout()
                return
            } catch (ignore: Exception) {
                // Other refresh errors are reported without ending the session.
                emit(ErrorEvent(5, ignore.message ?: "Error", null))
                return
            }
        }
        // Reached when retry is not allowed or the user is not logged in; network and API failures
        // use code 4, while other failures use code 5.
        emit(ErrorEvent(4, e.message ?: "Error", e.details))
    } catch (e: ApiException) {
        emit(ErrorEvent(4, e.message ?: "Error", e.details))
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of emitting an error event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(ErrorEvent(5, e.message ?: "Error", null))
    }
}
