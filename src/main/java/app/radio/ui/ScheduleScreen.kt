package app.radio.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.screens.ScreenLambda
import app.ui.dialog2.scheduleScreen
import pl.mirilix.schedule.ScheduleViewModel

/**
 * E0.i_2.D, the app's schedule screen in its compiled form (ScheduleScreenLambda body 1); an
 * extension here because stubs/ can't reach the app's screens. The week from ScheduleViewModel in
 * scheduleScreen's frame (a refresh or retry loads it again), its day tabs and pages (ScreenLambda
 * kind 18), pageContent rendering one day's page.
 */
fun E0.i_2.D(pageContent: Function3<*, *, *, *>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        val model = hiltViewModel<ScheduleViewModel>()
        val value = model.uiState.value
        scheduleScreen(
            null, value, { model.loadSchedule() }, { model.loadSchedule() },
            B.n0_2.t(currentComposer, 1475725427, ScreenLambda(value, 18, pageContent)),
            currentComposer, 24640, 1
        )
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
