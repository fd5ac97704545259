/*
 * Fetches the schedule from today's date at creation and on each loadSchedule call; launchRequest
 * publishes the result into uiState.
 */
package pl.mirilix.schedule

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.viewmodel.launchRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uistate.UiState

/**
 * The schedule screen's week: uiState's data maps each day ("yyyy-MM-dd", from today) to its
 * programs.
 */
class ScheduleViewModel(private val repository: ContentRepository) : ViewModel() {

    @JvmField
    val uiState: MutableState<UiState> = mutableStateOf(UiState(), structuralEqualityPolicy())

    init {
        loadSchedule()
    }

    fun loadSchedule() {
        // Locale.US keeps Western digits under any device locale; taking the date per call lets a
        // reload after midnight start at the new day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        launchRequest<Any?>(repository.schedule(today), uiState)
    }
}
