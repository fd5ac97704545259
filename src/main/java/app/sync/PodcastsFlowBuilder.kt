/*
 * Builds a cold flow of UI states for one page of podcasts, preferring a stored page when the
 * device is offline and otherwise loading a fresh page through block. When remote is true,
 * fetchResponse reads the stored response for key before any network work, and every fresh page is
 * written back with saveResponse under the same key. A NetworkException from the first load can
 * trigger a single token refresh through authService and one retry of block. Failures end the flow
 * with UiState.Error, using code 4 for errors from the first attempt and 5 for failures during
 * refresh, retry or other exceptions.
 */
package app.sync

import app.api.ApiException
import app.api.NetworkException
import app.api.ApiResponse
import app.model.Page
import app.model.Podcast
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

    private fun BaseRepository.podcastsFlow(
        remote: Boolean,
        fetchResponse: suspend (String) -> ApiResponse<Page<Podcast>>?,
        key: String,
        saveResponse: suspend (Page<Podcast>, String) -> Unit,
        canRefresh: Boolean = true,
        block: suspend () -> Page<Podcast>,
    ): Flow<UiState<Page<Podcast>>> = flow {
        val connectivityAvailable =
            ConnectivityScreens.isNetworkAvailable(context)
        // The stored page is only looked up when remote is true, so a non-remote call never has an
        // offline fallback.
        val proactiveResponse: ApiResponse<Page<Podcast>>? =
            if (remote) fetchResponse(key) else null
        val proactivePage = proactiveResponse?.data
        try {
            Json.encodeToString(proactivePage)
        } catch (e: Exception) {
        }

        // Offline with a stored page: serve it and stop.
        if (!connectivityAvailable && proactivePage != null) {
            emit(UiState.Success(proactivePage, null, null))
            return@flow
        }

        // When online, the stored page is never emitted, so collectors see Loading followed by the
        // fresh page or an error.
        try {
            emit(UiState.Loading(null, null, null))
            val fresh = block()
            emit(UiState.Success(fresh, null, null))
            if (remote) {
                saveResponse(fresh, key)
            }
        } catch (t: NetworkException) {
            // Without permission to refresh or without a saved token, there is no retry and the
            // first failure is reported directly with its exception attached.
            if (
                !canRefresh ||
                !authService.tokenManager.hasToken()
            ) {
                val msg = t.message ?: "Error"
                emit(UiState.Error(4, msg, t.exception))
                return@flow
            }
            // Refresh the tokens once, then retry the request.
            try {
                emit(UiState.Loading(null, null, null))
                val refreshed = authService.onRefreshPush()
                val accessToken = refreshed.accessToken
                val refreshToken = refreshed.refreshToken
                // New tokens are saved only if both are non-empty; otherwise the retry below runs
                // with the tokens already held.
                if (
                    !accessToken.isNullOrEmpty() &&
                    !refreshToken.isNullOrEmpty()
                ) {
                    val tokenManager = authService.tokenManager
                    tokenManager.setAccessToken(accessToken)
                    tokenManager.setRefreshToken(refreshToken)
                }

                try {
                    emit(UiState.Loading(null, null, null))
                    val fresh = block()
                    emit(UiState.Success(fresh, null, null))
                    if (remote) {
                        saveResponse(fresh, key)
                    }
                } catch (t2: Exception) {
                    emit(UiState.Error(5, t2.message ?: "Error", null))
                    t2.localizedMessage
                }
            } catch (t2: NetworkException) {
                val msg = t2.message ?: "Error"
                emit(UiState.Error(5, msg, null))
                t2.localizedMessage
                tracker.release()
            } catch (t2: Exception) {
                val msg = t2.message ?: "Error"
                emit(UiState.Error(5, msg, null))
                t2.localizedMessage
            }
        } catch (t: ApiException) {
            val msg = t.message ?: "Error"
            emit(UiState.Error(4, msg, t.exception))
            t.message
        } catch (t: CancellationException) {
            throw t
        } catch (t: Exception) {
            val msg = t.message ?: "Error"
            emit(UiState.Error(5, msg, null))
            t.message
        }
    }
