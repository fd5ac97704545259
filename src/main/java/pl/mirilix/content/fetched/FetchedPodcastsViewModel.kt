/*
 * Manages offline podcast downloads through an ExoPlayer DownloadManager. loadDownloads must run
 * first: it assigns downloadManager, reads the stored downloads and publishes them in downloads,
 * each paired with its podcast. New downloads go through fetchPodcastUrl, which resolves an MP3
 * link, and then downloadPodcast, which queues that link under the podcast's id. That shared id is
 * what later pairs, removes and refreshes entries in downloads.
 */
package pl.mirilix.content.fetched

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import podcasts.DownloadCompletionListener
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import app.viewmodel.launchRequest
import java.io.IOException
import kotlinx.coroutines.launch
import loaders.getImageLoader
import app.model.Media
import app.model.Podcast
import app.ui.dialog2.PodcastBatchAction
import app.sync.ContentRepository
import androidx.lifecycle.viewModelScope
import app.settings.SettingsManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import uistate.UiState

class FetchedPodcastsViewModel(
    private val settingsManager: SettingsManager,
    private val repository: ContentRepository,
) : ViewModel() {

    /**
     * Set only by loadDownloads; any other method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var downloadManager: DownloadManager

    private val downloadsState = mutableStateOf(UiState(), structuralEqualityPolicy())
    val downloads: MutableState<UiState> = downloadsState

    private val loadingState = mutableStateOf(false, structuralEqualityPolicy())
    val loading: MutableState<Boolean> = loadingState

    init {
        // Despite its name, loading carries the offline-mode setting: it is false until this read
        // finishes, then holds whatever the settings report.
        viewModelScope.launch {
            loadingState.value = settingsManager.isOfflineModeEnabled()
        }
    }

    fun loadDownloads(context: Context) {
        downloadManager = getImageLoader(context)

        val storedDownloads = ArrayList<Download>()
        try {
            downloadManager.downloadIndex.getDownloads().use { cursor ->
                while (cursor.moveToNext()) {
                    val download: Download = cursor.download
                    storedDownloads.add(download)
                }
            }
        } catch (e: IOException) {
            // an unreadable index leaves the downloads read so far
        }

        // Request ids are the podcast ids given to DownloadRequest.Builder in downloadPodcast, so
        // each must parse with toLong for the repository call.
        val downloadedIds = storedDownloads.map { it.request.id }
        if (downloadedIds.isNotEmpty()) {
            launchRequest(
                repository.podcastsList(downloadedIds.map(String::toLong)),
                onLoading = { downloadsState.value = UiState() },
                onError = { downloadsState.value = UiState(data = emptyList<Pair<Download, Any?>>()) },
                onSuccess = { podcasts: List<Podcast> ->
                    downloadsState.value = UiState(data = storedDownloads.mapNotNull { download ->
                        podcasts.firstOrNull { it.id == download.request.id }?.let { Pair(download, it) }
                    })
                },
            )
        } else {
            downloadsState.value = UiState(data = emptyList<Pair<Download, Any?>>())
        }
    }

    /**
     * Walks the list one item at a time: the next request starts only after the current URL lookup
     * ends, and a failure still moves on (PodcastBatchAction mode 1). Position 0 with three podcasts
     * tries all three; a position at or past the end stops.
     */
    @Suppress("UNCHECKED_CAST")
    fun downloadPodcastAt(position: Int, podcasts: List<Podcast>) {
        if (position < podcasts.size) {
            val podcast = podcasts[position]
            fetchPodcastUrl(podcast,
                { contentUri ->
                        downloadPodcast(podcast, contentUri)
                        downloadPodcastAt(position + 1, podcasts)
                },
                PodcastBatchAction(this, podcasts, position) as () -> Unit)
        }
    }

    fun fetchPodcastUrl(
        podcast: Podcast,
        success: (String) -> Unit,
        error: () -> Unit,
    ) {
        // success gets the full-podcast MP3 link when present, else the snippet link; error runs
        // when both are null or the request reports an error.
        launchRequest<Media>(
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
        downloadManager.addListener(DownloadCompletionListener(podcast, this))
        // The podcast id becomes the download id, which loadDownloads, removeDownload and
        // findOrAddDownload match on; 0 is the stop reason, so the download is not held back.
        downloadManager.addDownload(
            DownloadRequest.Builder(podcast.id, Uri.parse(contentUri)).build(),
            0,
        )
    }

    /** Starts the podcast's download once its URL is known (the swiped my-list row's action). */
    fun downloadPodcast(context: Context, podcast: Podcast) {
        // The error callback is empty, so a podcast with no link or a failed lookup is silently
        // skipped.
        fetchPodcastUrl(podcast, { downloadPodcast(podcast, it) }, {})
    }

    /**
     * A list row's download button: starts the podcast's download unless source (the downloads
     * state) already holds one for it. state is the caller's list state, which this does not change.
     */
    fun onDownloadClick(source: UiState, state: MutableState<Boolean>, podcast: Podcast) {
        val downloads = source.data as List<Pair<Download, Any?>>?
        if (downloads?.none { (it.second as Podcast?)?.id == podcast.id } != false) {
            fetchPodcastUrl(podcast, { downloadPodcast(podcast, it) }, {})
        }
    }

    fun removeDownload(download: Download) {
        // After the manager drops it, the entry with the same request id is filtered out of
        // downloads; if downloads holds no list yet, the state is left as it is.
        downloadManager.removeDownload(download.request.id)
        (downloadsState.value.data as List<Pair<Download, Any?>>?)?.toMutableList()
            ?.filterNot { it.first.request.id == download.request.id }
            ?.let { downloadsState.value = UiState(data = it) }
    }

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
                    // The loop stops at the first matching id, and an IOException from the index
                    // counts as not found.
                    while (stored == null && cursor.moveToNext()) {
                        val candidate: Download = cursor.download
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

        // A found download replaces the entry with the same id in downloads and keeps the caller's
        // podcast; no entry is appended, and a null list becomes an empty one.
        if (found != null) {
            downloadsState.value =
                UiState(data = (downloadsState.value.data as List<Pair<Download, Any?>>?).orEmpty().map {
                    if (it.first.request.id == data.first.request.id) {
                        found
                    } else {
                        it
                    }
                })
            return found
        }
        // When nothing is found, downloads is untouched and the caller gets its own pair back.
        return data
    }
}
