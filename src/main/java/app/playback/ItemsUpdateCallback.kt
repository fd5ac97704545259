/*
 * Maps a loaded list into browsable media items and sends them to the holder it was built with.
 * The kind fixed at construction decides both the element type the argument is cast to and the
 * media id prefix.
 */
package app.playback

import mappers.MediaMetadataMappers
import app.model.Author
import app.model.Program
import app.ui.common.sendMediaItems
import q1.r_2

class ItemsUpdateCallback(
    private val kind: Int,
    private val playlistHolder: r_2
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Only kind 0 treats the list as authors. Kind 1 and every other value take the program
        // branch, so kinds 1 and 2 behave alike.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val root = arg as List<Author>
                // Each item is titled with its name and gets a media id made of the prefix plus
                // the id. For example, an author with id 12 becomes PODCASTS___team___12.
                sendMediaItems(
                    playlistHolder,
                    root.map { MediaMetadataMappers.mediaItem(it.name, "PODCASTS___team___" + it.id) })
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val root = arg as List<Program>
                sendMediaItems(
                    playlistHolder,
                    root.map { MediaMetadataMappers.mediaItem(it.name, "PODCASTS___programs___" + it.id) })
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val root = arg as List<Program>
                sendMediaItems(
                    playlistHolder,
                    root.map { MediaMetadataMappers.mediaItem(it.name, "PODCASTS___programs___" + it.id) })
            }
        }
        return kotlin.Unit
    }
}
