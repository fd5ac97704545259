package app.sync

import app.api.ApiException
import app.api.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Generic resource loader that emits loading, success and error events.
 */
suspend fun <T> FlowCollector<Any?>.loadPage(
    repo: ContentRepository,
    cache: Boolean,
    getFrom: suspend (String) -> CacheResult<T>?,
    key: String,
    fetch: suspend () -> T,
    reporter: suspend (T, String) -> Unit,
    handleFailure: Boolean
){
    val unknown = "Error"

    // Check network availability once up front
    val hasNet = ConnectivityScreens.isNetworkAvailable(repo.context)

    var cached: CacheResult<T>? = null
    if (cache) {
        cached = getFrom(key)
    }
    // With cache off, data stays null, so being offline does not stop the fetch.
    val data = cached?.data

    // Encode the cached data as a list of subjects; the result is unused and failures are ignored.
    try {
        @Suppress("UNCHECKED_CAST")
        Json.encodeToString(serializer<List<Subject>>(), data as List<Subject>)
    } catch (_: Exception) { }

    // If we are offline and have cached data, return it and exit.
    if (!hasNet && data != null) {
        emit(SuccessEvent(data, null, null))
        // Offline with cached data emits no LoadingEvent and skips the fetch entirely.
        return
    }

    // Fetch the resource; on an authorization failure refresh the tokens and retry once.
    try {
        emit(LoadingEvent(null, null, null))
        val res = fetch()
        emit(SuccessEvent(res, null, null))
        if (cache) {
            // The reporter runs only with caching on, after the success event is emitted.
            reporter(res, key)
        }
    } catch (e: NetworkException) {
        // The refresh-and-retry path runs only when handleFailure is set and a session exists;
        // otherwise the error is reported with code 4 and its details.
        val loggedIn = repo.api.tokenStore.isLoggedIn()
        if (!handleFailure || !loggedIn) {
            emit(ErrorEvent(4, e.message ?: unknown, e.details))
            return
        }
        try {
            emit(LoadingEvent(null, null, null))
            val tokens = repo.api.refreshToken()
            val access = tokens.accessToken
            val refresh = tokens.refreshToken
            // Tokens are stored only when both are non-empty, but the retry below runs either way.
            if (!access.isNullOrEmpty() && !refresh.isNullOrEmpty()) {
                val store = repo.api.tokenStore
                store.setAccessToken(access)
                store.setRefreshToken(refresh)
            }
            try {
                emit(LoadingEvent(null, null, null))
                val retried = fetch()
                emit(SuccessEvent(retried, null, null))
                if (cache) {
                    reporter(retried, key)
                }
            } catch (t: Exception) {
                // Any failure of the retried fetch ends here with code 5, so it never reaches the
                // logout branch below.
                emit(ErrorEvent(5, t.message ?: unknown, null))
                t.localizedMessage
            }
        } catch (t: NetworkException) {
            emit(ErrorEvent(5, t.message ?: unknown, null))
            t.localizedMessage
            // The refresh was rejected as well, so the session is ended.
            repo.session.logout()
        } catch (t: Exception) {
            emit(ErrorEvent(5, t.message ?: unknown, null))
            t.localizedMessage
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(4, e.message ?: unknown, e.details))
        e.message
    } catch (t: Exception) {
        if (t is kotlinx.coroutines.CancellationException) throw t
        emit(ErrorEvent(5, t.message ?: unknown, null))
        t.message
    }
}
