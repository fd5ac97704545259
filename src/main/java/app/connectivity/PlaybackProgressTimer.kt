/*
 * Ticks once per interval for an effectively unbounded duration and refreshes MainViewModel on
 * each tick. Each tick stamps the current time into startTimeState. It refreshes the countdown if
 * the previous stamp fell on the same calendar day and reloads the schedule otherwise. It clears
 * progress unless item "1" is current or the model is started, and it logs a playback analytics
 * event at each ten-minute mark of playing time. Finishing resets the shared counter to zero.
 */
package app.connectivity

import android.os.CountDownTimer
import app.ui.dialog2.addUserIdToBundle
import com.google.firebase.analytics.FirebaseAnalytics
import formatting.ItemIdFormatter
import kotlin.jvm.internal.Ref
import pl.mirilix.player.viewmodels.MainViewModel
import shared.ComposeRetain
import java.text.SimpleDateFormat
import java.util.Date

class PlaybackProgressTimer(
    private val viewModel: MainViewModel,
    private val counter: Ref.IntRef,
    delay: Long
) : CountDownTimer(Long.MAX_VALUE, delay) {

    override fun onFinish() {
        counter.element = 0
    }

    override fun onTick(millisUntilFinished: Long) {
        counter.element++
        update()
    }

    private fun update() {
        val startTime = viewModel.startTimeState.value
        val nowTime = System.currentTimeMillis()

        // The old stamp is read first, so each tick compares its time against the previous tick's
        // time.
        viewModel.startTimeState.value = nowTime

        val sdf = SimpleDateFormat("yyyyMMdd")
        // A stamp at 23:59:59 followed by a tick at 00:00:00 gives different yyyyMMdd strings in
        // the default time zone, so the schedule reloads instead.
        if (sdf.format(Date(startTime)) == sdf.format(Date(nowTime))) {
            viewModel.refreshCountdown(counter.element > 0)
        } else {
            viewModel.loadSchedule()
        }

        val metadata = viewModel.nowPlayingMetadata.value
        if (metadata?.getString("android.media.metadata.MEDIA_ID") == "1" || viewModel.isStarted) {

        } else {
            viewModel.updateProgress(null)
        }
        // Seconds spent in the playing state in the active session.
        val currentPosition = viewModel.statsTracker.playbackStats?.getPlaybackStateDurationMs(3)?.div(1000)
        val currentMetadata = viewModel.nowPlayingMetadata.value
        // Every ten minutes of playback, log one playback event per item.
        if (currentPosition != null && currentPosition > 0 && currentPosition % 600 == 0L && viewModel.isPlaying && currentMetadata != null) {
            // Position comes from integer division, so it stays at a multiple of 600 for a whole
            // second and several ticks may see it. This check keeps a second event from being
            // logged for the same item and mark. For example, 1,200,400 ms of playing gives 1200,
            // and 1200 % 600 == 0.
            if (viewModel.lastLogged?.second == currentPosition && viewModel.lastLogged?.first?.getString("android.media.metadata.MEDIA_ID") == currentMetadata.getString("android.media.metadata.MEDIA_ID")) {
                return
            }

            val mediaId = currentMetadata.getString("android.media.metadata.MEDIA_ID")
            val title = currentMetadata.getString("android.media.metadata.TITLE")
            val context = viewModel.context
            // Items "0" and "2", and metadata without an id or title, are never logged, but
            // lastLogged is still updated below.
            if (mediaId != null && title != null && mediaId != "2" && mediaId != "0") {
                // Item "1" is reported as "stream"; every other item uses the formatted
                // id-and-title string.
                val podcastName = if (mediaId == "1") "stream" else ItemIdFormatter.toItemId("$mediaId $title")
                val bundle = ComposeRetain.bundleOf(
                    "content_type" to "podcast",
                    "item_id" to podcastName
                )
                val analytics = FirebaseAnalytics.getInstance(context)
                bundle.addUserIdToBundle(context)
                analytics.logEvent("playback", bundle)
            }
            viewModel.lastLogged = Pair(currentMetadata, currentPosition)
        }
    }
}
