/*
 * Turns one argument into a repository request or a list of media items, with kind choosing what
 * the argument means. Kinds 0 to 2 treat it as a URL and return the matching repository call's
 * result. Kind 3 builds schedule items from the keys of a map. Any other kind starts watching the
 * account to produce stream addresses.
 */
package app.playback

import mappers.MediaMetadataMappers
import app.sync.ContentRepository
import app.ui.dialog2.parseDateLabels
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.mirilix.player.exoplayer.MusicService
import r6.G_2

class ServiceUrlFunction(
    private val service: MusicService,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2 -> {
                val url = arg as String
                val repository = service.repository as ContentRepository
                return when (kind) {
                    0 -> repository.fetchByUrl(url)
                    1 -> repository.fetchProgramByUrl(url)
                    else -> repository.podcastsByUrl(url)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val root = arg as Map<String, String>
                // Only the map's keys are used, and its values are ignored.
                val dates = G_2.M(G_2.R(root.keys)) as Iterable<String>

                // Each date key becomes an item titled with its day number, with media id
                // SCHEDULE___ followed by the key.
                return dates.map { date ->
                    val program = parseDateLabels(service, date).dayNumber
                    MediaMetadataMappers.mediaItem(program, "SCHEDULE___" + date)
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val callback = arg as Function1<CharSequence, Unit>
                (service.repository as ContentRepository).account().onEach {
                        streamUrlCoroutine(
                            it,
                            callback,
                            service
                        )
                    }.launchIn(service.serviceScope)
                return kotlin.Unit
            }
        }
    }
}
