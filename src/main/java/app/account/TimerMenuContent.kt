/*
 * Builds the sleep-timer menu as a full-width column of selectable timer rows under a divider.
 * Each row is marked selected when the snapshot's session state equals that row's state, and its
 * tap handler is an action object built from viewModel, ctx and onClose. The fourth row's state
 * and action depend on the view model's current playback metadata, and a last item appears only
 * under a condition.
 */
package app.account

import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.animation.SetEndOfScheduleAction
import app.connectivity.AlarmSnapshot
import app.connectivity.SessionState
import app.main.ui.SetSleepTimerAction
import app.main.ui.SleepTimerAction
import androidx.compose.foundation.DispatchLambda
import app.ui.common.ConnectivityScreens
import app.ui.common.MainScreens
import java.util.UUID
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

@Composable
fun TimerMenuContent(
    snapshot: AlarmSnapshot?,
    viewModel: MainViewModel,
    onClose: Function0<Unit>,
    onCustomTimer: Function0<Unit>,
    timerId: UUID?,
    enabled: Boolean,
    ctx: Context,
    loadedId: Long?,
) {
    // A null snapshot yields a null state, so no row is marked selected.
    val currentState = snapshot?.state
    Column(modifier = Modifier.fillMaxWidth()) {
        ConnectivityScreens.DividerItem()
        ConnectivityScreens.TimerPanel(
            title = R.string.menu_timer_menu_title_15_min,
            isSelected = currentState == SessionState.STATE_15_MIN,
            onTap = SetSleepTimerAction(viewModel, ctx, onClose, 0),
        )
        ConnectivityScreens.TimerPanel(
            title = R.string.menu_timer_menu_title_30_min,
            isSelected = currentState == SessionState.STATE_30_MIN,
            onTap = SetSleepTimerAction(viewModel, ctx, onClose, 1),
        )
        ConnectivityScreens.TimerPanel(
            title = R.string.menu_timer_menu_title_60_min,
            isSelected = currentState == SessionState.STATE_60_MIN,
            onTap = SetSleepTimerAction(viewModel, ctx, onClose, 2),
        )
        val meta: MediaMetadataCompat? = viewModel.nowPlayingMetadata.value
        // With live metadata the row tracks STATE_END_SCHEDULE and passes loadedId to its action;
        // null or non-live metadata switches it to STATE_END_PODCAST and a SleepTimerAction, under
        // the same title.
        val (isRowSelected, rowOnTap) = if (meta != null && MainScreens.isPlaybackLive(meta)) {
            Pair(
                currentState == SessionState.STATE_END_SCHEDULE,
                SetEndOfScheduleAction(viewModel, ctx, loadedId, onClose, 5),
            )
        } else {
            Pair(
                currentState == SessionState.STATE_END_PODCAST,
                SleepTimerAction(viewModel, onClose, 0),
            )
        }
        ConnectivityScreens.TimerPanel(
            title = R.string.menu_timer_menu_title_end_of_schedule,
            isSelected = isRowSelected,
            onTap = rowOnTap,
        )
        // remember reuses this handler until onClose or onCustomTimer changes, while the other
        // rows build new actions on each recomposition.
        val customOnTap = remember(onClose, onCustomTimer) { DispatchLambda(onClose, 26, onCustomTimer) }
        ConnectivityScreens.TimerPanel(
            title = R.string.menu_timer_menu_title_custom,
            isSelected = currentState == SessionState.STATE_OWN,
            onTap = customOnTap,
        )
        // Either a known timer id or enabled alone shows this item.
        if (timerId != null || enabled) {
            ConnectivityScreens.TimerItem(SleepTimerAction(viewModel, onClose, 1))
        }
    }
}
