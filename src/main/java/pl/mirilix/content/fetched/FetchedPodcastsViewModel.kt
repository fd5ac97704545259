package pl.mirilix.content.fetched

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import podcasts.DownloadCompletionListener
import downloads.Download
import downloads.DownloadManager
import downloads.DownloadRequest
import downloads.StoredDownloadIndex
import flows.launchMapped
import flows.launchRequest
import immutable.ImmutableArrayList
import java.io.IOException
import jobs.startJob
import loaders.getImageLoader
import media.podcastMedia
import app.model.Podcast
import app.sync.ContentRepository
import scopes.modelScope
import app.settings.SettingsManager
import state.MutableValue
import state.StructuralEquality
import statestore.mutableValueOf
import uistate.UiState

class FetchedPodcastsViewModel(
    private val settingsManager: SettingsManager,
    private val repository: ContentRepository,
) : ViewModel() {

    /**
     * Assigned in loadDownloads; downloadPodcast, removeDownload and findOrAddDownload throw if
     * called before it.
     */
    lateinit var downloadManager: DownloadManager

    private val downloadsState = mutableValueOf(UiState(), StructuralEquality)
    val downloads: MutableValue<UiState> = downloadsState

    private val loadingState = mutableValueOf(false, StructuralEquality)
    val loading: MutableValue<Boolean> = loadingState

    /**
     * loading mirrors the offline-mode setting, read once when the view model is created.
     */
    init {
        modelScope.startJob {
            loadingState.value = settingsManager.isOfflineModeEnabled()
        }
    }

    fun loadDownloads(context: Context) {
        downloadManager = getImageLoader(context)

        val storedDownloads = ArrayList<Download>()
        try {
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download: Download = StoredDownloadIndex.getDownload(cursor.cursor)
                    storedDownloads.add(download)
                }
            }
        } catch (e: IOException) {
            // an unreadable index leaves the downloads read so far
        }

        // Without stored downloads no request is made and the list is set empty directly.
        val downloadedIds = storedDownloads.map { it.request.id }
        if (downloadedIds.isNotEmpty()) {
            launchMapped(
                repository.podcastsList(downloadedIds),
                { downloadsState.value = UiState() },
                { downloadsState.value = UiState(items = emptyList<Pair<Download, Any?>>()) },
                { podcasts: List<Podcast> ->
                    downloadsState.value = UiState(items = storedDownloads.mapNotNull { download ->
                        podcasts.firstOrNull { it.id == download.request.id }?.let { Pair(download, it) }
                    })
                },
            )
        } else {
            downloadsState.value = UiState(items = emptyList<Pair<Download, Any?>>())
        }
    }

    /**
     * Walks the list one item at a time: the next request starts only after the current URL lookup
     * ends, and a failure still moves on. Position 0 with three podcasts tries all three; a
     * position at or past the end stops.
     */
    fun downloadPodcastAt(position: Int, podcasts: List<Podcast>) {
        if (position < podcasts.size) {
            val podcast = podcasts[position]
            fetchPodcastUrl(podcast,
                { contentUri ->
                        downloadPodcast(podcast, contentUri)
                        downloadPodcastAt(position + 1, podcasts)
                },
                {
                        downloadPodcastAt(position + 1, podcasts)
                })
        }
    }

    /**
     * Prefers the full mp3 link and falls back to the snippet; error runs when both are missing or
     * the request fails.
     */
    fun fetchPodcastUrl(
        podcast: Podcast,
        success: (String) -> Unit,
        error: () -> Unit,
    ) {
        launchRequest(
            repository.podcastMedia(podcast.id),
            onError = { error() },
            onSuccess = {
                val media = it
                val fullMp3 = media.links?.fullPodcastMp3
                if (fullMp3 != null) {
                    success(fullMp3)
                } else {
                    val snippetMp3 = media?.links?.snippetMp3
                    if (snippetMp3 != null) {
                        success(snippetMp3)
                    } else {
                        error()
                    }
                }
            },
        )
    }

    fun downloadPodcast(podcast: Podcast, contentUri: String) {
        // A new listener is added for every enqueued download, each holding its podcast and this
        // view model.
        downloadManager.listeners.add(DownloadCompletionListener(podcast, this))
        downloadManager.enqueue(
            DownloadRequest(
                podcast.id,
                Uri.parse(contentUri),
                null,
                ImmutableArrayList.EMPTY,
                null,
                null,
                null,
            ),
            0,
        )
    }

    fun removeDownload(download: Download) {
        // The shown list is filtered by request id after removal; a null item list is left as it
        // is.
        downloadManager.remove(download.request.id)
        (downloadsState.value.items as List<Pair<Download, Any?>>?)?.toMutableList()
            ?.filterNot { it.first.request.id == download.request.id }
            ?.let { downloadsState.value = UiState(items = it) }
    }

    /**
     * Swaps the entry with the same request id for the active download, else for its stored-index
     * record, keeping data.second. Returns data unchanged when neither exists or the index cannot
     * be read.
     */
    fun findOrAddDownload(data: Pair<Download, Any?>): Pair<Download, Any?> {
        val download = data.first
        val current =
            downloadManager.currentDownloads.firstOrNull { it.request.id == download.request.id }
        val found = if (current != null) {
            Pair(current, data.second)
        } else {
            // not among the active downloads: look it up in the stored index
            try {
                downloadManager.downloadIndex.getDownloads().use { cursor ->
                    var stored: Pair<Download, Any?>? = null
                    // Stops at the first stored download with a matching id.
                    while (stored == null && cursor.moveToNext()) {
                        val candidate: Download = StoredDownloadIndex.getDownload(cursor.cursor)
                        if (candidate.request.id == download.request.id) {
                            stored = Pair(candidate, data.second)
                        }
                    }
                    stored
                }
            } catch (e: IOException) {
                null
            }
        }

        if (found != null) {
            downloadsState.value =
                UiState(items = (downloadsState.value.items as List<Pair<Download, Any?>>?).orEmpty().map {
                    if (it.first.request.id == data.first.request.id) {
                        found
                    } else {
                        it
                    }
                })
            return found
        }
        return data
    }
}
