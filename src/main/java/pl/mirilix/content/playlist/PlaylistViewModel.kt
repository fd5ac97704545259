package pl.mirilix.content.playlist

import androidx.lifecycle.ViewModel
import app.sync.LinkModelPrefLoader
import app.sync.ProfileLoader
import app.sync.ResultEmitter
import app.sync.SafeExecute
import app.sync.StringListMapAltPrefLoader
import app.sync.ContentRepository as SyncContentRepository
import app.sync.TypedResultCoroutine
import app.sync.FetchConfig
import flow.ContentFlow
import helpers.ComposeFunctions
import media.StateCollector
import app.model.Featured
import app.playlist.compose.PlaylistResetAction
import playlistui.PlaylistStateAction
import playlistui.ScheduleAction
import app.sync.ContentRepository
import runtime.CompositionLocalKey
import runtime.MutableState2
import uistate.UiState
import util.StringUtils

class PlaylistViewModel(private val repository: ContentRepository) : ViewModel() {

    private val mutableFeaturedState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val featuredState: MutableState2<UiState> = mutableFeaturedState

    private val mutableScheduleState = StateCollector.stateOf(UiState(), CompositionLocalKey.DEFAULT)
    val scheduleState: MutableState2<UiState> = mutableScheduleState

    fun loadPlaylist(day: Int) {
        // Only day 0 goes to the network, with the fixed key "featured". No other day value starts
        // a load.
        when (day) {
            0 -> {
                // The repository must be a SyncContentRepository, or this cast throws
                // ClassCastException.
                val repo = repository as SyncContentRepository
                val fetchConfig = FetchConfig(repo, null)
                val linkLoader = LinkModelPrefLoader(repo, null)
                val resultCoroutine = TypedResultCoroutine(repo, null, 6)
                val execute = SafeExecute(repo, true, linkLoader, "featured", fetchConfig, resultCoroutine, true, null)
                ComposeFunctions.loadWith(
                    this,
                    ContentFlow(execute),
                    PlaylistResetAction(this, 1),
                    PlaylistStateAction(this, 0),
                    PlaylistStateAction(this, 1)
                )
            }
            else -> mutableScheduleState.value = UiState(Featured(7))
        }
    }

    fun loadSchedule(day: Int) {
        // The same dayKey feeds both the cache key and the profile loader, so the two always refer
        // to the same day. For example, day 0 gives dayKey "today" and cache key "schedule today".
        val dayKey = if (day == 0) "today" else StringUtils.formatNumber(day, 2)
        val repo = repository as SyncContentRepository
        // Every day value produces its own key string.
        val cacheKey = "schedule $dayKey"
        val profileLoader = ProfileLoader(repo, dayKey, null)
        val listLoader = StringListMapAltPrefLoader(repo, null)
        val resultCoroutine = TypedResultCoroutine(repo, null, 20)
        val emitter = ResultEmitter(repo, true, listLoader, cacheKey, profileLoader, resultCoroutine, true, null)
        // Both ScheduleAction instances capture the requested day along with this view model.
        ComposeFunctions.loadWith(
            this,
            ContentFlow(emitter),
            PlaylistResetAction(this, 0),
            ScheduleAction(this, day, 0),
            ScheduleAction(this, day, 1)
        )
    }
}
