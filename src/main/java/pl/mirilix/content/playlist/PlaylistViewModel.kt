package pl.mirilix.content.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.viewmodel.launchRequest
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
        // Only day 0 goes to the network, with the fixed key "featured". No other day value starts
        // a load.
        when (day) {
            0 -> {
                launchRequest<Any?>(
                    repository.featured(),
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
        // The same dayKey feeds both the cache key and the profile loader, so the two always refer
        // to the same day. For example, day 0 gives dayKey "today" and cache key "schedule today".
        val dayKey = if (day == 0) "today" else day.toString().padStart(2, '0')
        // Both ScheduleAction instances capture the requested day along with this view model.
        launchRequest<Any?>(
            repository.playlistOf(dayKey),
            null,
            ScheduleAction(this, day, 0),
            ScheduleAction(this, day, 1),
            PlaylistResetAction(this, 1) as () -> Unit
        )
    }
}
