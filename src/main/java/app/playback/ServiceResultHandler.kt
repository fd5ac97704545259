/*
 * Routes a loaded result into media items for the holder it was given, with kind deciding what the
 * argument is. Lists of kinds 0 and 3 go straight to loadMediaItems. Program id lists of kind 2
 * are fetched and then mapped by ItemsUpdateCallback. A podcast of kind 1 is expanded through its
 * primary program's playlist. Any other kind reads a playlist response whose podcast ids are
 * fetched and fed back into a kind 3 handler.
 */
package app.playback

import app.lambdas.SwitchLambda
import app.model.Podcast
import app.model.PlaylistItem
import app.sync.ContentRepository
import app.ui.common.loadMediaItems
import app.ui.common.sendResultWhenReady
import app.ui.dialog2.buildProgramsPlaylistUrl
import pl.mirilix.player.exoplayer.MusicService
import q1.d
import q1.r_2

class ServiceResultHandler(
    private val kind: Int,
    private val service: MusicService,
    private val playlistHolder: r_2
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0, 2, 3 -> {
                val root = arg1 as List<*>
                when (kind) {
                    0 -> loadMediaItems(service, playlistHolder, root)
                    2 -> {
                        // The raw list is passed on as Long ids, and the fetched programs reach
                        // the holder as program items through ItemsUpdateCallback.
                        sendResultWhenReady(service,
                            (service.repository as ContentRepository).programsList(root as List<Long>),
                            playlistHolder,
                            completionCallback = ItemsUpdateCallback(2, playlistHolder))
                    }
                    else -> loadMediaItems(service, playlistHolder, root)
                }
            }
            1 -> {
                val podcast = arg1 as Podcast
                // A podcast without a primary program answers the browser with the podcast alone.
                if (podcast.primaryProgram == null) loadMediaItems(service, playlistHolder, listOf(podcast))
                // When a primary program exists, the playlist URL combines its id with the
                // podcast's id, and the fetched podcasts go to SwitchLambda rather than straight
                // to the holder.
                podcast.primaryProgram?.let { primary ->
                    val programsUrl = buildProgramsPlaylistUrl(primary.id, podcast.id)
                    sendResultWhenReady(service,
                        (service.repository as ContentRepository).podcastsByUrl(programsUrl),
                        playlistHolder,
                        completionCallback = SwitchLambda(service, playlistHolder, podcast, 28))
                }
            }
            else -> {
                val root = arg1 as Map<*, *>
                // A missing data key counts as an empty list, which ends in the branch that passes
                // null to the holder.
                val entries = (root["data"] as List<*>?) ?: emptyList<Any?>()
                val podcastIds = mutableListOf<String>()
                @Suppress("UNCHECKED_CAST")
                for (item in (entries as List<PlaylistItem>)) {
                    // Entries without a resourceId are dropped, and the rest keep their order.
                    val resourceId = item.resourceId
                    if (resourceId != null) {
                        podcastIds.add(resourceId)
                    }
                }
                if (podcastIds.isNotEmpty()) {
                    // Each id is parsed with toLong, so a non-numeric resourceId throws
                    // NumberFormatException before any fetch starts.
                    sendResultWhenReady(service,
                        (service.repository as ContentRepository).podcastsList(podcastIds.map { it.toLong() }),
                        playlistHolder,
                        completionCallback = ServiceResultHandler(3, service, playlistHolder)
                    )
                } else {
                    playlistHolder.d(null)
                }
            }
        }
        return kotlin.Unit
    }
}
