/*
 * Schedules a fixed-length stop through scheduleAlarmStop with the state that matches the length,
 * then marks the sleep timer as running and calls onFinished.
 */
package app.main.ui

import android.content.Context
import app.connectivity.SessionState
import app.ui.dialog2.scheduleAlarmStop
import pl.mirilix.player.viewmodels.MainViewModel

/** Sleep-timer menu rows with a fixed time: kind 0 stops after 15 minutes, 1 after 30, others after 60. */
class SetSleepTimerAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val context: Context,
    @JvmField val onFinished: Function0<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            // 15 * 60L gives 900; each branch pairs a length with its SessionState, and any kind
            // other than 0 or 1 gets the 60-minute pair.
            0 -> scheduleAlarmStop(viewModel, context, 15 * 60L, SessionState.STATE_15_MIN)
            1 -> scheduleAlarmStop(viewModel, context, 30 * 60L, SessionState.STATE_30_MIN)
            else -> scheduleAlarmStop(viewModel, context, 60 * 60L, SessionState.STATE_60_MIN)
        }
        // Set for every kind, and only after the stop has been scheduled.
        viewModel.musicServiceConnection.timerActive.value = true
        onFinished.invoke()
    }
}
