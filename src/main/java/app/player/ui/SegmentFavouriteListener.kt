package app.player.ui

import app.model.ErrorResponseBody
import app.viewmodel.launchRequest
import kotlin.Unit
import pl.mirilix.player.ui.SegmentScreenFavouriteViewModel

/** Kind 0 resets the favourites; any other kind loads the podcasts for the given ids, or resets when there are none. */
class SegmentFavouriteListener(private val model: SegmentScreenFavouriteViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(o1: Any?) {
        when (kind) {
            0 -> {
                // Any error response clears the favourites; the cast throws if o1 is not an
                // ErrorResponseBody.
                val response = o1 as ErrorResponseBody
                model.resetFavourite()
            }
            else -> {
                val ids = o1 as List<*>
                // An empty id list resets the favourites instead of requesting podcasts for no
                // ids.
                if (ids.isEmpty()) {
                    model.resetFavourite()
                } else {
                    val flow = model.repository.programsList(ids.map { (it as String).toLong() })
                    // Loaded podcasts go into favouritePodcasts; the extra result callback does
                    // nothing.
                    val onResult = EmptyListCallback.EMPTY
                    model.launchRequest(flow, model.favouriteUiState, onSuccess = onResult)
                }
            }
        }
    }
}
