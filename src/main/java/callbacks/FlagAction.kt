package callbacks

import app.model.PlaylistItem
import app.mylist.MyListCache
import app.model.Podcast
import app.viewmodel.launchRequest
import pl.mirilix.content.mylist.MyListViewModel
import uistate.UiState

/**
 * Kind 4: the list load's result handler. The queue's entries (ids with their order) become the
 * cached ids and then the podcasts themselves, shown in the queue's order; flag (the patron status)
 * goes along as the state's payload.
 */
class FlagAction(private val viewModel: MyListViewModel, private val flag: Boolean, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val ids = (value as List<PlaylistItem>?).orEmpty().sortedBy { it.order ?: Int.MAX_VALUE }.mapNotNull { it.resourceId }
        MyListCache.ids = ArrayList(ids)
        if (ids.isEmpty()) {
            viewModel.state.value = UiState(data = emptyList<Podcast>(), payload = flag)
            return
        }
        viewModel.launchRequest<List<Podcast>>(viewModel.repository.podcastsList(ids.map { it.toLong() }), viewModel.state, onSuccess = { podcasts ->
            viewModel.state.value = UiState(data = ids.mapNotNull { id -> podcasts.firstOrNull { it.id == id } }, payload = flag)
        })
    }
}
