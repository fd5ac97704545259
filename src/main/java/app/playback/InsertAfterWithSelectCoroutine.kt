package app.playback

import android.support.v4.media.MediaMetadataCompat
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.player.exoplayer.MusicService
import kotlin.coroutines.Continuation

/** The coroutine that inserts the song source's items fromIndex until toIndex into the player's queue (queueInsertCoroutine). */
class InsertAfterWithSelectCoroutine(
    private val service: MusicService,
    private val items: List<MediaMetadataCompat>,
    private val fromIndex: Int,
    private val toIndex: Int,
    continuation: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        queueInsertCoroutine(service, items, fromIndex, toIndex)
        return Unit
    }
}
