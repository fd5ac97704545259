/*
 * Turns a request callback into either a search-result load or a queue update, chosen by kind,
 * with the data taken from the constructor arguments. For kind 0, source is the MainViewModel and
 * target the podcasts. Otherwise source is an optional Bundle and target the QueueControls. Queue
 * bundles are checked for move, then remove, then refresh. With none of these set, the call falls
 * through to selecting an item by media id.
 */
package app.connectivity

import android.os.Bundle
import app.model.Podcast
import controls.QueueControls
import pl.mirilix.player.viewmodels.MainViewModel
import result.LoadResult
import result.LoadStatus
import java.io.Serializable

// kind 0: store loaded podcasts; otherwise apply the queue update described by the bundle.
class ResultCallback(
    private val kind: Int,
    private val extra: Serializable?,
    private val source: Any?,
    private val target: Any?
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> (source as MainViewModel).handleSearchResult(extra, target as List<Podcast>)
            else -> handleQueueUpdate(extra, source as Bundle?, target as QueueControls)
        }
    }
}

// Extension on MainViewModel for search handling.
private fun MainViewModel.handleSearchResult(
    podcast: Serializable?,
    results: List<Podcast>
) {
    // The results are stored as a successful load, and a null podcast leaves playback untouched.
    loadState.value = LoadResult(LoadStatus.SUCCESS, results, null)
    val p = podcast as Podcast?
    if (p != null) {
        playMediaId(p.id, true)
    }
}

private fun handleQueueUpdate(
    itemId: Serializable?,
    updateData: Bundle?,
    controls: QueueControls
) {
    // A null bundle reads every flag as false and lands in the selection branch.
    val hasActiveRange = updateData?.getBoolean("refresh") ?: false
    var moved = updateData?.getBoolean("move") ?: false
    val removed = updateData?.getBoolean("remove") ?: false
    // Move wins over remove and refresh when several flags are set. Each position key defaults to
    // -1, and any missing key skips the call.
    if (moved) {
        val fromPos = updateData?.getInt("from", -1) ?: -1
        val toPos = updateData?.getInt("to", -1) ?: -1
        val anotherPos = updateData?.getInt("new", -1) ?: -1
        if (fromPos != -1 && toPos != -1 && anotherPos != -1) {
            controls.onMove(fromPos, toPos, anotherPos)
        }
    } else if (removed) {
        val fromPos = updateData?.getInt("from", -1) ?: -1
        val toPos = updateData?.getInt("to", -1) ?: -1
        if (fromPos != -1 && toPos != -1) {
            controls.onRemove(fromPos, toPos)
        }
    } else if (hasActiveRange) {
        val startIdx = updateData?.getInt("startIndex", -1) ?: -1
        val endIdx = updateData?.getInt("endIndex", -1) ?: -1
        // Refresh has no such guard, so missing indexes reach onRefresh as -1.
        controls.onRefresh(startIdx, endIdx)
    } else {
        // No matching media id passes null to onSelect. autoPlay defaults to true when the key or
        // the whole bundle is absent.
        val mediaId = itemId as String?
        val targetMedia = controls.selection.songs.find { item ->
            mediaId == item.description.mediaId
        }
        val shouldPlay = updateData?.getBoolean("autoPlay", true) ?: true
        controls.onSelect(targetMedia, shouldPlay)
    }
}
