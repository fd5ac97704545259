/*
 * Bundles several small UI callbacks into one zero-argument function object whose behaviour is
 * picked by id, with its two captured values, first and second, cast to whatever that branch
 * needs. Calling it with id 2 builds and returns a SwipeState from a DismissValue and a confirm
 * function, and every other id runs perform and returns Unit. The other branches record a play
 * analytics event, flip a boolean state and show a toast, toggle a program like, pass a category
 * slug on as a filter, or hand a schedule entry to a click handler.
 */
package mylist.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.AnalyticsEvent
import app.favourite.LikeState
import app.model.Category
import app.model.CategoryFilter
import app.model.Podcast
import app.model.Program
import app.model.Schedule
import app.viewmodel.launchRequest
import app.ui.dialog2.trackEvent
import app.ui.swipe.SwipeState
import androidx.compose.material.DismissValue
import pl.mirilix.player.favourite.FavouriteItemViewModel

@Suppress("UNCHECKED_CAST")
internal class ActionLambda(
	private val first: Any?,
	private val id: Int,
	private val second: Any?,
) : () -> Any? {

	private fun perform() {
		// If id is paired with the wrong first or second, the cast fails with a
		// ClassCastException. Id 2 never arrives here because invoke handles it first; otherwise
		// it would fall to the schedule branch.
		when (id) {
			0 -> {
				val context = first as Context
				val podcast = (second as State<Podcast>).value
				AnalyticsEvent.PLAY_FROM_QUEUE.trackEvent(context, "item_id" to podcast.id)
			}
			1 -> {
				val state = second as MutableState<Boolean>
				state.value = !state.value
				// The toast text is chosen after the flip, so it matches the new value.
				Toast.makeText(first as Context, if (state.value) 2131820580 else 2131820578, Toast.LENGTH_SHORT).show()
			}
			3 -> {
				val model = first as FavouriteItemViewModel
				val value = model.favouriteState.value
				val selected = LikeState.Selected
				val repository = model.repository
				val likeStore = model.likes
				val likeState = model.favouriteState
				// The like state is switched locally and in likeStore before the request is sent.
				// On success likeStore is set again; on error the previous likeState comes back. A
				// state that is neither Selected nor Unselected does nothing.
				if (value == selected) {
					val program = second as Program
					val unselected = LikeState.Unselected
					likeState.value = unselected
					likeStore.update(program, unselected)
					val request = repository.deleteLike(program.id.toString(), "Program")
					model.launchRequest<Any?>(
						request,
						onSuccess = { model.likes.update(program, LikeState.Unselected) },
						onError = { model.favouriteState.value = LikeState.Selected },
					)
				} else if (likeState.value == LikeState.Unselected) {
					val program = second as Program
					likeState.value = selected
					likeStore.update(program, selected)
					val request = repository.postLike(program.id.toString(), "Program")
					model.launchRequest<Any?>(
						request,
						onSuccess = { model.likes.update(program, LikeState.Selected) },
						onError = { model.favouriteState.value = LikeState.Unselected },
					)
				}
			}
			4 -> {
				(first as (CategoryFilter) -> Unit).invoke(CategoryFilter((second as Category).slug))
			}
			else -> {
				val entry = first as Schedule
				// entries of disabled programs are not clickable
				if (entry.program?.scheduleOnly == true) return
				(second as (Schedule) -> Unit).invoke(entry)
			}
		}
	}

	override fun invoke(): Any? = when (id) {
		2 -> SwipeState(first as DismissValue, second as (DismissValue) -> Boolean)
		else -> {
			perform()
			Unit
		}
	}
}
