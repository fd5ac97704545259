package mylist.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.AnalyticsEvent
import app.favourite.LikeState
import app.model.Category
import app.model.CategoryFilter
import app.model.Podcast
import app.model.Program
import app.model.ScheduleEntry
import app.toast.showToast
import app.ui.compose.ComposeFunctions
import app.ui.swipe.SwipeState
import app.ui.swipe.SwipeValue
import app.util.logEvent
import pl.mirilix.player.favourite.FavouriteItemViewModel

@Suppress("UNCHECKED_CAST")
internal class ActionLambda(
	private val first: Any?,
	private val id: Int,
	private val second: Any?,
) : () -> Any? {

	private fun perform() {
		// Id 2 never reaches here because invoke handles it first; any id outside 0 to 4 falls to
		// the schedule-entry branch.
		when (id) {
			0 -> {
				val context = first as Context
				val podcast = (second as State<Podcast>).value
				logEvent(AnalyticsEvent.PLAY_FROM_QUEUE, context, "item_id" to podcast.id)
			}
			1 -> {
				val state = second as MutableState<Boolean>
				state.value = !state.value
				// The toast follows the value after the toggle.
				showToast(first as Context, if (state.value) 2131820580 else 2131820578)
			}
			3 -> {
				val model = first as FavouriteItemViewModel
				val value = model.likeState.value
				val selected = LikeState.Selected
				val repository = model.repository
				val likeStore = model.likeStore
				val likeState = model.likeState
				// The like state is switched locally and in likeStore before the request is sent.
				// The last lambda restores the previous likeState. A state that is neither
				// Selected nor Unselected does nothing.
				if (value == selected) {
					val program = second as Program
					val unselected = LikeState.Unselected
					likeState.value = unselected
					likeStore.update(program, unselected)
					// The program id goes out as a string with the type "Program".
					val request = repository.deleteLike(program.id.toString(), "Program")
					ComposeFunctions.collectRequest(
						model,
						request,
						{ model.likeStore.update(program, LikeState.Unselected) },
						{ model.likeState.value = LikeState.Selected },
					)
				} else if (likeState.value == LikeState.Unselected) {
					val program = second as Program
					likeState.value = selected
					likeStore.update(program, selected)
					val request = repository.postLike(program.id.toString(), "Program")
					ComposeFunctions.collectRequest(
						model,
						request,
						{ model.likeStore.update(program, LikeState.Selected) },
						{ model.likeState.value = LikeState.Unselected },
					)
				}
			}
			4 -> {
				(first as (CategoryFilter) -> Unit).invoke(CategoryFilter((second as Category).key))
			}
			else -> {
				val entry = first as ScheduleEntry
				// entries of disabled programs are not clickable
				if (entry.program?.isDisabled == true) return
				(second as (ScheduleEntry) -> Unit).invoke(entry)
			}
		}
	}

	/**
	 * Only id 2 returns a value, a new SwipeState; every other id runs perform and returns Unit.
	 */
	override fun invoke(): Any? = when (id) {
		2 -> SwipeState(first as SwipeValue, second as (SwipeValue) -> Boolean)
		else -> {
			perform()
			Unit
		}
	}
}
