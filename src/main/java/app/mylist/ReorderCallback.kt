package app.mylist

import androidx.compose.runtime.MutableState
import app.model.Podcast
import app.viewmodel.launchRequest
import org.burnoutcrew.reorderable.ItemPosition
import pl.mirilix.content.mylist.MyListViewModel

/**
 * The reorderable list's two callbacks, told apart by the order of the constructor's arguments:
 * onMove (items first) moves the dragged podcast in the shown list, onDragEnd (view model first)
 * tells the server the podcast's new place (PUT with order, counted from 0).
 */
@Suppress("UNCHECKED_CAST")
class ReorderCallback private constructor(
    private val kind: Int,
    private val items: MutableState<*>,
    private val viewModel: MyListViewModel,
) : (Any?, Any?) -> Unit {

    constructor(items: MutableState<*>, viewModel: MyListViewModel) : this(0, items, viewModel)

    constructor(viewModel: MyListViewModel, items: MutableState<*>) : this(1, items, viewModel)

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val from = (first as ItemPosition).index
                val to = (second as ItemPosition).index
                val list = ArrayList(items.value as List<Any?>)
                list.add(to, list.removeAt(from))
                (items as MutableState<Any?>).value = list
            }
            else -> {
                val start = first as Int
                val end = second as Int
                if (start != end) {
                    val podcast = (items.value as List<*>)[end] as Podcast
                    viewModel.launchRequest<Any?>(viewModel.repository.moveItemInPlaylist(podcast.id, end))
                }
            }
        }
    }
}
