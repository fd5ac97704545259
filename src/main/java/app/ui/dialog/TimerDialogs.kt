/*
 * Shows the player's sleep-timer dialogs on white rounded cards. The first is a menu of timer
 * options built from the current session and the schedule entry on air. The second is a picker for
 * a custom hours-and-minutes time. The menu's custom-time row opens the picker through
 * onNavigateToProgram, and the picker closes through onNavigateToVersion.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.account.TimerMenuContent
import app.model.Schedule
import app.ui.timepicker.TimePickerContent
import pl.mirilix.player.viewmodels.MainViewModel
import uistate.UiState

/**
 * The player's sleep-timer menu. The custom-time row calls onNavigateToProgram (the time picker);
 * the end-of-program row stops when the program on air ends.
 */
@Composable
fun DialogRenderer.optionsDialog(viewModel: MainViewModel, onDismissRequest: () -> Unit, onNavigateToProgram: () -> Unit) {
    val snapshot = viewModel.sessionState.value
    // The schedule state's data is read as a pair whose first item is the program on air; null
    // data gives a null end time to the menu.
    val onAir = ((viewModel.currentScheduleState.value as UiState).data as Pair<*, *>?)?.first as Schedule?
    Dialog(onDismissRequest = onDismissRequest) {
        Box(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            TimerMenuContent(
                snapshot, viewModel, onDismissRequest, onNavigateToProgram, snapshot?.uuid,
                viewModel.musicServiceConnection.stopAfterCurrent.value, LocalContext.current, onAir?.end_at,
            )
        }
    }
}

/** The sleep timer's own time: hours and minutes picked on sliders; closing it calls onNavigateToVersion. */
@Composable
fun DialogRenderer.followUpDialog(viewModel: MainViewModel, onNavigateToVersion: () -> Unit) {
    val hours = remember { mutableStateOf(0f) }
    val minutes = remember { mutableStateOf(0f) }
    val context = LocalContext.current
    Dialog(onDismissRequest = onNavigateToVersion) {
        Box(modifier = Modifier.background(Color.White, RoundedCornerShape(8.dp))) {
            // The total is recomputed whenever a slider changes, truncating each value: 1.7 hours
            // and 30.9 minutes give 1*60+30 = 90 minutes.
            TimePickerContent(
                hours, minutes, hours.value.toInt() * 60 + minutes.value.toInt(), { onNavigateToVersion() }, viewModel, context,
            ).Content()
        }
    }
}
