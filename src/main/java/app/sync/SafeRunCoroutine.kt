/*
 * Runs a suspending block and reports its progress to a flow collector as loading, success or
 * error events. In checkMode, a cached value is read through action(tag). If the device is
 * offline, that cached value is emitted instead of running the block. Successful results are
 * stored through handler under the same tag. On a NetworkException with retryOnFail set and a
 * logged-in user, tokens are refreshed and the block runs once more.
 */
package app.sync

import app.api.ApiException
import app.api.ApiResponse
import app.api.NetworkException
import app.api.RadioApi
import app.model.Token
import app.cache.registry.ServiceLocator
import app.model.RadioBanner as AccountRecord
import app.settings.SettingsStore
import app.ui.common.ConnectivityScreens
import app.util.ReflectionFactory
import app.util.TypeUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun SafeRunCoroutine(
    scope: FlowCollector<Any?>,
    repo: ContentRepository,
    checkMode: Boolean,
    action: suspend (String) -> ApiResponse<*>?,
    tag: String,
    block: suspend () -> Any?,
    handler: ErrorReporter,
    retryOnFail: Boolean
) {
    val online = ConnectivityScreens.isNetworkAvailable(repo.context)
    // Outside checkMode nothing is read, so the offline shortcut below can never apply.
    val loadingCached = if (checkMode) action(tag)?.value else null

    // The result is discarded and any failure here is ignored
    try {
        val type = ReflectionFactory.typeOf(AccountRecord::class.java)
        val rawType = TypeUtils.resolve(ServiceLocator.instance.registry, type)
        ServiceLocator.instance.put(rawType, loadingCached)
    } catch (_: Exception) {}

    // A cached value is used only when offline. Online calls always run the block, even if a
    // cached value exists.
    if (!online && loadingCached != null) {
        scope.emit(SuccessEvent(loadingCached))
        return
    }

    try {
        scope.emit(LoadingEvent())
        val result = block()

        scope.emit(SuccessEvent(result))
        if (checkMode) {
            handler.store(result, tag)
        }
    } catch (e: NetworkException) {
        val radioApi = repo.api as RadioApi
        val settings = radioApi.settingsManager as SettingsStore

        if (retryOnFail && settings.isLoggedIn()) {
            try {
                scope.emit(LoadingEvent())

                val tokens = radioApi.fetchRefreshToken() as Token
                val newAccess = tokens.accessToken
                val newRefresh = tokens.refreshToken

                // Tokens are saved only when both are non-empty. Otherwise the retry still runs
                // with the previously stored tokens.
                if (!newAccess.isNullOrEmpty() && !newRefresh.isNullOrEmpty()) {
                    settings.saveAccessToken(newAccess)
                    settings.saveRefreshToken(newRefresh)
                }

                try {
                    scope.emit(LoadingEvent())
                    val result = block()

                    scope.emit(SuccessEvent(result))
                    if (checkMode) {
                        handler.store(result, tag)
                    }
                } catch (retryEx: Exception) {
                    scope.emit(ErrorEvent(5, retryEx.message ?: "Error", null))
                }

            } catch (authEx: NetworkException) {
                scope.emit(ErrorEvent(5, authEx.message ?: "Error", null))
                // Only a network failure while refreshing tokens resets the session. Failures of
                // the retried block are reported by the inner catch without a reset.
                repo.session.reset()
            } catch (authEx: Exception) {
                scope.emit(ErrorEvent(5, authEx.message ?: "Error", null))
            }
        } else {
            // Without a retry, the exception's details are passed on with the message, the same as
            // for an ApiException.
            scope.emit(ErrorEvent(4, e.message ?: "Error", e.details))
        }
    } catch (e: ApiException) {
        scope.emit(ErrorEvent(4, e.message ?: "Error", e.details))
    } catch (e: Exception) {
        // Rethrown so that cancelling the collecting coroutine is not reported as an error event.
        if (e is kotlinx.coroutines.CancellationException) throw e
        scope.emit(ErrorEvent(5, e.message ?: "Error", null))
    }
}
