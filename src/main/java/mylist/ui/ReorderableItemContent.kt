/*
 * Draws one entry of a reorderable podcast list as a swipeable row. The front shows the podcast
 * row with its play, download and reorder callbacks, and the background holds the swipe actions.
 * Patrons, meaning accounts with isPatron, can swipe both ways and see a download action on the
 * start side, while every user can swipe from end to start to reach the remove action. The item is
 * read through rememberUpdatedState, so callbacks made in earlier compositions still act on the
 * latest podcast passed in.
 */
package mylist.ui

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Modifier
import app.analytics.AnalyticsEvent
import com.google.android.exoplayer2.offline.Download
import app.model.Account
import app.model.PodcastList
import app.model.Podcast
import uistate.UiState
import app.ui.compose.ComposeFunctions
import app.ui.podcast.PodcastRows
import app.ui.swipe.SwipeToDismiss
import app.ui.swipe.StartSwipeAction
import app.ui.swipe.EndSwipeAction
import androidx.compose.material.DismissDirection
import app.ui.swipe.rememberSwipeState
import app.ui.theme.AccentColor
import app.ui.theme.PrimaryTextColor
import app.ui.dialog2.trackEvent
import pl.mirilix.R
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.viewmodels.MainViewModel

@OptIn(ExperimentalMaterialApi::class)
internal class ReorderableItemContent(
	private val item: Podcast,
	private val actions: Account?,
	private val podcastsSource: UiState,
	private val podcastsViewModel: FetchedPodcastsViewModel,
	private val expandedState: MutableState<Boolean>,
	private val context: Context,
	private val myListViewModel: MyListViewModel,
	private val selectedState: MutableState<List<Podcast>>,
	private val mainViewModel: MainViewModel,
	private val onReorder: (Podcast, Podcast) -> Unit,
	private val dragState: MutableState<Boolean>,
) {
	@Composable
	operator fun invoke(scope: BoxScope, isDragging: Boolean) {
		val podcastState = rememberUpdatedState(item)
		val swipeState = rememberSwipeState()
		val enablePatron = actions?.isPatron ?: false
		// A null account counts as a non-patron and gets only EndToStart.
		val swipeDirections: Set<DismissDirection> = if (enablePatron) setOf(DismissDirection.EndToStart, DismissDirection.StartToEnd) else setOf(DismissDirection.EndToStart)

		SwipeToDismiss(
			state = swipeState,
			directions = swipeDirections,
			background = {
				Row(Modifier.fillMaxSize()) {
					// download actions are shown to patrons only
					if (enablePatron) {
						// podcastsSource.data is cast to a list of download and podcast pairs and
						// searched by podcast id. A null list or no match gives null, which shows
						// the plain download action instead of the download row.
						val download: Download? = (podcastsSource.data as List<Pair<Download, Podcast>>?)?.find { it.second.id == podcastState.value.id }?.first
						// For an existing download, clicking its row first drags the swipe back by
						// minus its current offset, which returns the row to rest, and then sets
						// expandedState to true.
						when (download) {
							null -> StartSwipeAction(PrimaryTextColor, R.string.download) { podcastsViewModel.downloadPodcast(context, podcastState.value) }
							else -> ComposeFunctions.downloadRow(podcastsViewModel, download, podcastState.value, onClick = {
								swipeState.performDrag(-swipeState.offset.value)
								expandedState.value = true
							})
						}
					}
					// The weighted spacer pushes the remove action to the end edge.
					Spacer(Modifier.weight(1f))
					EndSwipeAction(AccentColor, 2131820954) { myListViewModel.removeItem(selectedState, podcastState.value) }
				}
			},
			dismissContent = {
				val podcast = podcastState.value
				PodcastRows.podcastRow(
					mainViewModel,
					podcast,
					playlist = PodcastList(selectedState.value, true, false),
					onReorder = onReorder,
					onDownloadClick = { podcastsViewModel.onDownloadClick(podcastsSource, dragState, podcastState.value) },
					account = actions,
					onPlay = { AnalyticsEvent.PLAY_FROM_QUEUE.trackEvent(context, "item_id" to podcastState.value.id) },
				)
			},
		)
	}
}
