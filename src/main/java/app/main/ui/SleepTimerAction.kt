/*
 * Clears the view model's session and then calls onFinished. Count 0 first sets podcastEnded and
 * publishes an AlarmSnapshot with STATE_END_PODCAST, so both updates are in place before the
 * callback runs; any other count only clears the session.
 */
package app.main.ui

import app.connectivity.AlarmSnapshot
import app.connectivity.SessionState
import pl.mirilix.player.viewmodels.MainViewModel

class SleepTimerAction(
    @JvmField val viewModel: MainViewModel,
    @JvmField val onFinished: Function0<*>,
    @JvmField val baseShuffleCount: Int,
) : Function0<Unit> {

    fun perform() {
        when (baseShuffleCount) {
            0 -> {
                viewModel.clearSession()
                viewModel.musicServiceConnection.podcastEnded.value = true
                viewModel.sessionState.value = AlarmSnapshot(null, null, SessionState.STATE_END_PODCAST)
                onFinished.invoke()
            }
            else -> {
                viewModel.clearSession()
                onFinished.invoke()
            }
        }
    }

    override fun invoke() {
        this.perform()
    }
}
