/*
 * Draws a two-slider hours and minutes picker with a live summary and two tappable text actions,
 * all laid out in one Column. The sliders write directly into the hoursState and minutesState
 * objects passed in, so the caller that owns them sees every change and the summary text updates
 * on recomposition. The first action only calls onConfirm(false). The second action passes
 * changedBits, not the slider values, to viewModel.setSleepTimer and then calls onConfirm(false),
 * but only when changedBits is positive.
 */
package app.ui.timepicker

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.HorizontalSpace
import pl.mirilix.player.viewmodels.MainViewModel
import app.ui.theme.AccentColor

/**
 * Holds no state of its own; every value is supplied by the caller, so its lifetime and the
 * sliders' starting positions are decided outside this class.
 */
class TimePickerContent(
    private val hoursState: MutableState<Float>,
    private val minutesState: MutableState<Float>,
    private val changedBits: Int,
    private val onConfirm: (Boolean) -> Unit,
    private val viewModel: MainViewModel,
    private val context: Context
) {

    /**
     * Must be called from a composable scope because it reads string resources and MaterialTheme
     * and remembers interaction sources.
     */
    @Composable
    fun Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The label carries weight(1f), so it takes the leftover width and pushes the summary
            // to the row's right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 30.dp, end = 28.dp)
            ) {
                Text(
                    text = stringResource(2131820623),
                    modifier = Modifier.weight(1f),
                    color = Color(0xFFCAC4D0),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.h1
                )
                // Both values are truncated by toInt(), so hoursState 7.0 and minutesState 30.0
                // render as "7 h 30 min".
                Text(
                    text = "${hoursState.value.toInt()} h ${minutesState.value.toInt()} min",
                    color = Color(0xFFFC630F),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.h1
                )
            }
            Text(
                modifier = Modifier.padding(start = 28.dp, top = 30.dp),
                text = "Godziny",
                color = Color(0xFFCAC4D0),
                fontSize = 12.sp,
                style = MaterialTheme.typography.h1
            )
            // Slider steps count the stops between the ends, so 0f..23f with 22 steps gives 24
            // evenly spaced positions, one per whole hour, each 1f apart.
            Slider(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                value = hoursState.value,
                onValueChange = {
                    hoursState.value = it
                },
                valueRange = 0f..23f,
                steps = 22,
                colors = SliderDefaults.colors(
                    thumbColor = AccentColor,
                    activeTrackColor = AccentColor,
                    inactiveTrackColor = Color.LightGray,
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                )
            )
            Text(
                text = "Minuty",
                modifier = Modifier.padding(start = 28.dp, top = 30.dp),
                color = Color(0xFFCAC4D0),
                fontSize = 12.sp,
                style = MaterialTheme.typography.h1
            )
            // With 0f..59f and 58 steps the slider snaps to 60 positions, one per whole minute.
            Slider(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                value = minutesState.value,
                onValueChange = {
                    minutesState.value = it
                },
                valueRange = 0f..59f,
                steps = 58,
                colors = SliderDefaults.colors(
                    thumbColor = AccentColor,
                    activeTrackColor = AccentColor,
                    inactiveTrackColor = Color.LightGray,
                    activeTickColor = Color.Transparent,
                    inactiveTickColor = Color.Transparent
                )
            )
            // align(Alignment.End) pushes the action row to the Column's right edge.
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = 51.dp, end = 56.dp, bottom = 34.dp),
            ) {
                Text(
                    text = stringResource(2131820621),
                    modifier = Modifier.composed {
                        // The source is remembered inside composed, so each text keeps the same
                        // instance across recompositions. With indication set to null, a tap shows
                        // no ripple.
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // Leaves the view model untouched and only reports false to the
                            // caller.
                            onConfirm(false)
                        }
                    },
                    color = Color(0xFFFC630F),
                    fontSize = 12.sp,
                    style = MaterialTheme.typography.h1
                )
                HorizontalSpace(32)
                Text(
                    text = stringResource(2131820622),
                    modifier = Modifier.composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            // While changedBits is zero or negative the tap does nothing. The same
                            // test drops the text's alpha to 0.3 so it looks disabled.
                            if (changedBits > 0) {
                                viewModel.setSleepTimer(context, changedBits)
                                onConfirm(false)
                            }
                        }
                    },
                    // dimmed while nothing is selected
                    color = Color(0xFFFC630F).copy(alpha = if (changedBits > 0) 1.0f else 0.3f),
                    fontSize = 10.sp,
                    style = MaterialTheme.typography.h1
                )
            }
        }
    }
}
