/*
 * Runs one data sync as a stream of loading, success and error events sent to the flow collector.
 * When offline, a cached entry is served on its own; otherwise the fetch runs, its result is
 * emitted and, with caching on, saved under the key. A NetworkException leads to one token refresh
 * and one retry, but only if retries are allowed and a token is stored. Other failures become
 * error events with code 4 or 5.
 */
package app.sync

import app.ui.common.ConnectivityScreens
import auth.AuthRepositoryImpl
import cache.CachedEntry
import errors.ApiException
import errors.NetworkException
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.SyncData
import app.settings.SettingsStore

suspend fun FlowCollector<Any>.retryingSync(
    repository: SyncRepository,
    useCache: Boolean,
    loadCached: suspend (String) -> CachedEntry?,
    key: String,
    fetch: suspend () -> SyncData,
    saveResult: suspend (SyncData, String) -> Unit,
    retryOnUnauthorized: Boolean
) {
    val isConnected = ConnectivityScreens.isNetworkAvailable(repository.context)
    // The cache is read only when useCache is set, so with it off the offline shortcut never fires
    // and a fetch is always attempted.
    val cached = if (useCache) loadCached(key) else null
    val localData = cached?.data

    try {
        Json.encodeToString(localData)
    } catch (e: Exception) {
        // Encoding failures don't block the flow
    }

    // Offline with a cached copy: serve it and stop
    if (!isConnected && localData != null) {
        emit(SuccessEvent(localData, null, null))
        return
    }

    try {
        emit(LoadingEvent(null, null, null))

        val result = fetch()

        // Success is emitted before saving, so a failing save is reported through the catch
        // branches below after collectors have already seen the data.
        emit(SuccessEvent(result, null, null))

        if (useCache) {
            saveResult(result, key)
        }
    } catch (e: NetworkException) {
        val canRefresh = ((repository.authRepository as AuthRepositoryImpl).settings as SettingsStore).hasToken()

        // With retries disabled or no stored token, the network failure is reported as code 4 with
        // its data and no refresh happens.
        if (!retryOnUnauthorized || !canRefresh) {
            emit(ErrorEvent(4, e.message ?: "Error", e.data))
            return
        }

        // Refresh the tokens and retry the request once
        try {
            emit(LoadingEvent(null, null, null))

            val refreshResponse = (repository.authRepository as AuthRepositoryImpl).refreshToken()

            val resAccess = refreshResponse.accessToken
            val resRefresh = refreshResponse.refreshToken

            // New tokens are stored only when both are non-empty; the retry runs either way.
            if (!resAccess.isNullOrEmpty() && !resRefresh.isNullOrEmpty()) {
                val settingsStore = (repository.authRepository as AuthRepositoryImpl).settings as SettingsStore
                settingsStore.saveAccessToken(resAccess)
                settingsStore.saveRefreshToken(resRefresh)
            }

            try {
                emit(LoadingEvent(null, null, null))

                val retryResult = fetch()

                emit(SuccessEvent(retryResult, null, null))

                if (useCache) {
                    saveResult(retryResult, key)
                }
            } catch (ex: Exception) {
                emit(ErrorEvent(5, ex.message ?: "Error", null))
                ex.localizedMessage
            }
        } catch (ex: NetworkException) {
            emit(ErrorEvent(5, ex.message ?: "Error", null))
            ex.localizedMessage
            // Only a NetworkException from the refresh step ends the session.
            repository.sessionHandler.onSessionExpired()
        } catch (ex: Exception) {
            emit(ErrorEvent(5, ex.message ?: "Error", null))
            ex.localizedMessage
        }
    } catch (e: ApiException) {
        emit(ErrorEvent(4, e.message ?: "Error", e.data))
        e.message
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops instead of emitting an error.
        if (e is kotlinx.coroutines.CancellationException) throw e
        emit(ErrorEvent(5, e.message ?: "Error", null))
        e.message
    }
}
