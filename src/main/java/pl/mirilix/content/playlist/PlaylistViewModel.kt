/*
 * Loads the featured playlist and per-day schedules into two separate Compose states. Both loaders
 * build the same pipeline. A preference loader, a TypedResultCoroutine, a cache key and a network
 * loader go into SafeExecute, and SafeExecute is wrapped in ContentFlow. launchRequest then runs
 * that flow with two state actions and a reset action, each built around this view model.
 */
package pl.mirilix.content.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.api.ApiResponse
import app.errors.ErrorReporter
import app.viewmodel.launchRequest
import app.sync.LinkModelPrefLoader
import app.sync.ProfileLoader
import app.sync.SafeExecute
import app.sync.StringListMapAltPrefLoader
import app.sync.TypedResultCoroutine
import app.sync.FetchConfig
import flow.ContentFlow
import app.model.Featured
import app.playlist.compose.PlaylistResetAction
import playlistui.PlaylistStateAction
import playlistui.ScheduleAction
import app.sync.ContentRepository
import uistate.UiState

class PlaylistViewModel(private val repository: ContentRepository) : ViewModel() {

    private val mutableFeaturedState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val featuredState: MutableState<UiState> = mutableFeaturedState

    private val mutableScheduleState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val scheduleState: MutableState<UiState> = mutableScheduleState

    fun loadPlaylist(day: Int) {
        // Only day 0 fetches from the repository, under the key "featured"; any other day puts an
        // empty Featured value into the featured state straight away, with no request.
        when (day) {
            0 -> {
                val repo = repository
                val fetchConfig = FetchConfig(repo)
                val linkLoader = LinkModelPrefLoader(repo, null)
                val resultCoroutine = TypedResultCoroutine(repo, null, 6)
                val execute = SafeExecute(repo, true, linkLoader as suspend (String) -> ApiResponse<Any?>?, "featured", fetchConfig::invoke, resultCoroutine as ErrorReporter, true)
                launchRequest<Any?>(
                    ContentFlow(execute),
                    null,
                    PlaylistStateAction(this, 0),
                    PlaylistStateAction(this, 1),
                    PlaylistResetAction(this, 0) as () -> Unit
                )
            }
            else -> mutableFeaturedState.value = UiState(Featured())
        }
    }

    fun loadSchedule(day: Int) {
        // Day 0 maps to "today" and other days are padded to two digits, so 7 gives "07" and the
        // cache key "schedule 07", while 12 stays "12"; -3 stays "-3" because it already has two
        // characters.
        val dayKey = if (day == 0) "today" else day.toString().padStart(2, '0')
        val repo = repository
        val cacheKey = "schedule $dayKey"
        // Wrapping ProfileLoader in a lambda defers creating it until SafeExecute invokes the
        // lambda.
        val profileLoader: suspend () -> Any? = { ProfileLoader(repo, dayKey) }
        val listLoader = StringListMapAltPrefLoader(repo, null)
        val resultCoroutine = TypedResultCoroutine(repo, null, 20)
        val emitter = SafeExecute(repo, true, listLoader as suspend (String) -> ApiResponse<Any?>?, cacheKey, profileLoader, resultCoroutine as ErrorReporter, true)
        launchRequest<Any?>(
            ContentFlow(emitter),
            null,
            ScheduleAction(this, day, 0),
            ScheduleAction(this, day, 1),
            PlaylistResetAction(this, 1) as () -> Unit
        )
    }
}
