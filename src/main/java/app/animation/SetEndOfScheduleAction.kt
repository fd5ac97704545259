package app.animation

import android.content.Context
import app.connectivity.SessionState
import app.ui.dialog2.scheduleAlarmStop
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Sleep-timer menu row while the live stream plays (kind 5): stops when the program on air ends
 * (endTime, epoch millis). With no program known nothing is scheduled; the menu closes either way.
 */
class SetEndOfScheduleAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val context: Context,
    @JvmField val endTime: Long?,
    @JvmField val onFinished: Function0<*>,
    @JvmField val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        if (endTime != null) {
            scheduleAlarmStop(viewModel, context, (endTime - System.currentTimeMillis()) / 1000, SessionState.STATE_END_SCHEDULE)
            viewModel.musicServiceConnection.timerActive.value = true
        }
        onFinished.invoke()
    }
}
