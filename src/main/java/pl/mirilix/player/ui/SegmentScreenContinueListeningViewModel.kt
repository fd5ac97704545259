/*
 * Builds the continue-listening list. It reads the persisted media cache, keeps the entries that
 * are part-way through and fetches their podcasts from the repository. Only the podcasts whose id
 * is still in the cache are published into segmentsState.
 */
package pl.mirilix.player.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.model.Podcast
import app.playback2.PersistentMediaCache
import app.viewmodel.launchRequest

class SegmentScreenContinueListeningViewModel(
    private val repository: ContentRepository
) : ViewModel() {
    val segmentsState: MutableState<List<Any>> = mutableStateOf(emptyList())
    val segmentsStateAlias = segmentsState

    val loadingState = mutableStateOf(null as Boolean?)

    val errorState = mutableStateOf(null as String?)
    val errorStateAlias = errorState

    fun loadContinueListening(context: Context) {
        val cache = PersistentMediaCache(context).readCacheMap()
        // Played for more than a minute and more than 30 seconds still left
        val continueList = cache.filter {
            // For example, progress 90000 of length 100000 leaves 10000 ms, so it is dropped;
            // progress 61000 of 200000 stays.
            it.value.progress > 60000 && it.value.length - it.value.progress > 30_000
        }
        val visibleSegmentsIds = continueList.keys.toList()

        if (visibleSegmentsIds.isNotEmpty()) {
            launchRequest<List<Podcast>>(repository.podcastsList(visibleSegmentsIds.map { it.toLong() }), onSuccess = { segments: List<Podcast> ->
                segmentsState.value = segments.filter { cache[it.id] != null }
            })
        } else {
            // With nothing to resume no request is made, and the list and the error are cleared
            // directly.
            segmentsState.value = emptyList()
            errorState.value = null
        }
    }
}
