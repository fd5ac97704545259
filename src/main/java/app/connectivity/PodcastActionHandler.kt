package app.connectivity

import app.model.ErrorResponseBody
import app.model.Page
import app.model.PlaylistItem
import app.model.Podcast
import app.sync.ContentRepository
import app.ui.dialog2.buildProgramsPlaylistUrl
import mappers.MediaMetadataMappers
import pl.mirilix.player.viewmodels.MainViewModel
import app.viewmodel.launchRequest

// Request callbacks for building the play queue around a podcast; kind selects the callback.
class PodcastActionHandler(
    private val viewModel: MainViewModel,
    private val podcast: Podcast,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Kinds 0, 1 and 3 ignore the response and queue only the podcast.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0, 1, 3 -> viewModel.handlePodcastAction(podcast, result as ErrorResponseBody)
            2 -> viewModel.onPeekedRecommendationClicked(result as List<Podcast>, podcast)
            4 -> viewModel.onPagePeeked(result as Page<*>, podcast)
            else -> viewModel.handleCachedOtherPodcastsFetched(podcast, result as Map<String, List<PlaylistItem>>)
        }
    }
}

// Extension on MainViewModel for podcast action handling.
private fun MainViewModel.handlePodcastAction(podcast: Podcast, error: ErrorResponseBody) {
    // Queue is [podcast, spacer, footer].
    loadQueue(listOf(podcast, MediaMetadataMappers.closingItem(), MediaMetadataMappers.createLiveTrack(null, null, null, null)), podcast, false)
}

private fun MainViewModel.onPagePeeked(container: Page<*>, currentPodcast: Podcast) {
    // Retrieve the list of programs (if available)
    val programs = (container.embedded?.get("podcasts") as List<Podcast>?)?.takeUnless { it.isEmpty() }

    // Clear the audio of each program and append the trailing items.
    // If no programs exist, use the current podcast.
    val queue = if (programs != null) {
        // The audio is blanked on the fetched objects themselves, since map returns the same
        // instances.
        programs.map { program ->
            program.audio = ""
            program
        } + MediaMetadataMappers.closingItem() + MediaMetadataMappers.createLiveTrack(null, null, null, null)
    } else {
        // If no programs exist, queue only the current podcast.
        listOf(currentPodcast, MediaMetadataMappers.closingItem(), MediaMetadataMappers.createLiveTrack(null, null, null, null))
    }

    // Load the playlist into the queue.
    loadQueue(queue, currentPodcast, false)
}

private fun MainViewModel.onPeekedRecommendationClicked(list: List<Podcast>, currentPodcast: Podcast) {
    // This is set before loading, so the flag is already true when loadQueue runs.
    isBuffering.value = true

    // For example, [a, b] becomes [divider, a, divider, b, spacer, footer].
    val queue = list.map { podcast ->
        // Reset the audio of every queued podcast.
        podcast.audio = ""
        podcast
    }.flatMap { podcast ->
        listOf(MediaMetadataMappers.interludeItem(), podcast)
    } + MediaMetadataMappers.closingItem() + MediaMetadataMappers.createLiveTrack(null, null, null, null)

    loadQueue(queue, currentPodcast, true)
}

private fun MainViewModel.handleCachedOtherPodcastsFetched(
    podcast: Podcast,
    response: Map<String, List<PlaylistItem>>
) {
    // A missing "data" entry counts as empty, and items without an id are dropped.
    val items = response["data"] ?: emptyList()
    val ids = items.mapNotNull { it.resourceId }

    // Queue the fetched podcasts when the current one is among them,
    // otherwise the playlist of the podcast's program.
    if (ids.isNotEmpty() && ids.any { it == podcast.id }) {
        // Kind 2 queues the returned podcasts with dividers; kind 1 falls back to the single
        // podcast.
        launchRequest(
            (repository as ContentRepository).podcastsList(ids.map(String::toLong)),
            onError = PodcastActionHandler(this, podcast, 1),
            onSuccess = PodcastActionHandler(this, podcast, 2)
        )
        return
    }

    val program = podcast.program
    // Without a program nothing is requested, and the queue is left unchanged.
    if (program != null) {
        val path = buildProgramsPlaylistUrl(program.id, podcast.id)
        launchRequest(
            (repository as ContentRepository).podcastsByUrl(path),
            onError = PodcastActionHandler(this, podcast, 3),
            onSuccess = PodcastActionHandler(this, podcast, 4)
        )
    }
}
