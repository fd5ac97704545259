/*
 * Routes observed values to MainViewModel actions, with the constructor's kind fixing which branch
 * every call takes and how the untyped event is cast. Now-playing metadata that arrives while
 * buffering removes the playing item from the shared ComposeRetain playlist, both through the
 * repository and locally. A podcast type is emitted to queueEvents and clears the queue unless it
 * is a favourite type. Kind 2 starts a new one-second PlaybackProgressTimer and stores it in
 * sleepTimer. Work updates clear the session state once its work has ended. A kind paired with the
 * wrong event type fails at the cast.
 */
package app.connectivity

import androidx.work.WorkInfo
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.viewModelScope
import app.model.ErrorResponseBody
import app.playback.PodcastType
import app.sync.ContentRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import pl.mirilix.player.viewmodels.MainViewModel
import app.viewmodel.launchRequest
import shared.ComposeRetain
import java.util.concurrent.TimeUnit

// Observer callbacks of MainViewModel; kind selects the observed source:
// 0 now playing metadata, 1 podcast type, 2 map update, otherwise the alarm records.
class PlaybackEventHandler(private val viewModel: MainViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val metadata = event as MediaMetadataCompat
                // A null buffering value counts as not buffering, so the metadata is ignored.
                val isBuff = viewModel.isBuffering.value == true
                if (!isBuff) return
                // This is the standard MediaMetadataCompat media-id key.
                val mediaId = metadata.getString("android.media.metadata.MEDIA_ID")
                val playlist = ComposeRetain.playlist
                // Drop the podcast that started playing from the saved playlist.
                if (mediaId != null && playlist != null && mediaId in playlist) {
                    // Both callbacks apply the same local removal, so the shared playlist loses
                    // the item whether the request fails or succeeds.
                    viewModel.launchRequest(
                        (viewModel.repository as ContentRepository).removeItemFromPlaylist(mediaId),
                        onError = { _: Any? ->
                            val s = viewModel.loadState.value
                            val podcast = s?.data?.firstOrNull { it.id == mediaId }
                            if (podcast != null) {
                                // If the playlist became null before the callback, an empty list
                                // is stored and listeners are still notified.
                                val list = ComposeRetain.playlist ?: ArrayList()
                                list.remove(podcast.id)
                                ComposeRetain.playlist = list
                                ComposeRetain.onPodcastsChanged?.invoke(podcast, list)
                                MainViewModel.dropPrecedingItem(viewModel, podcast)
                            }
                        },
                        onSuccess = { _: Any? ->
                            val s = viewModel.loadState.value
                            val podcast = s?.data?.firstOrNull { it.id == mediaId }
                            if (podcast != null) {
                                val list = ComposeRetain.playlist ?: ArrayList()
                                list.remove(podcast.id)
                                ComposeRetain.playlist = list
                                ComposeRetain.onPodcastsChanged?.invoke(podcast, list)
                                MainViewModel.dropPrecedingItem(viewModel, podcast)
                            }
                        }
                    )
                }
            }
            1 -> {
                val type = event as PodcastType
                viewModel.viewModelScope.launch {
                    viewModel.queueEvents.emit(type)
                    // Favourite types keep the current queue; every other type clears it only
                    // after emit has returned.
                    if (type != PodcastType.favouriteForPatrons && type != PodcastType.favouriteForLogged) {
                        MainViewModel.clearQueue(viewModel)
                    }
                }
            }
            2 -> {
                viewModel.refreshCountdown(true)
                // The counter starts at zero and is shared with the timer, which increments it on
                // each tick.
                val counter = Ref.IntRef()
                val interval = TimeUnit.SECONDS.toMillis(1L)
                val timer = PlaybackProgressTimer(viewModel, counter, interval)
                timer.start()
                viewModel.sleepTimer = timer
            }
            else -> {
                // This is an unchecked cast, so a non-WorkInfo element would only fail later when
                // its id is read.
                val updates = event as List<WorkInfo>
                // With no session, ids are compared against null and nothing matches.
                val currentAlarm = updates.find { it.id == viewModel.sessionState.value?.uuid }
                when (currentAlarm?.state) {
                    // Only a stop work that ran or was cancelled clears the active alarm; other
                    // states or no match leave it as is.
                    WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED -> viewModel.sessionState.value = null
                    else -> { /* No action */ }
                }
            }
        }
    }
}
