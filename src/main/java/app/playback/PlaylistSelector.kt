/*
 * Turns a browse key of the form prefix___name into podcast media items sent through cont. In mode
 * 0 it finds the segment labelled name, loads its podcasts by id from the repository and sends
 * them once they are ready. In every other mode it reads the name's Schedule list from a map and
 * keeps their non-null podcasts.
 */
package app.playback

import app.model.Segment
import app.sync.ContentRepository
import app.ui.common.sendResultWhenReady
import app.model.Podcast
import app.model.Schedule
import app.model.Segments
import app.ui.common.loadMediaItems
import pl.mirilix.player.exoplayer.MusicService

class PlaylistSelector(
    val service: MusicService,
    val cont: q1.r_2,
    val key: String,
    val mode: Int,
) : E6.p_2<Any?>(1), (Any) -> Any? {
    override operator fun invoke(p: Any): Any? = when (mode) {
        0 -> {
            val songs: List<Segment?>? = (p as Segments).segments
            var song: Segment? = null
            songs?.let { allSongs ->
                song = allSongs.find { it?.label == key.split("___")[1] }
            }
            // Segments name their podcasts by id, so the podcasts are loaded before they are sent.
            sendResultWhenReady(service, (service.repository as ContentRepository).podcastsList(song?.podcasts.orEmpty().filterNotNull()), cont) {
                loadMediaItems(service, cont, it as List<Podcast>?)
            }
            Unit
        }
        else -> {
            val playlists = (p as Map<*, *>)[key.split("___")[1]]
                ?.let { podcasts ->
                    podcasts as List<Schedule>
                    val playlists = mutableListOf<Podcast>()
                    podcasts.mapNotNullTo(playlists) { it.podcast }
                    playlists
                }
            // A name missing from the map passes null.
            loadMediaItems(service, cont, playlists)
            Unit
        }
    }
}
