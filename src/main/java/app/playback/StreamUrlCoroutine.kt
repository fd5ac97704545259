/*
 * Picks the stream address for an account load result and hands it to the callback. Loading events
 * are ignored.
 */
package app.playback

import app.events.ErrorEvent
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Account
import pl.mirilix.player.exoplayer.MusicService

suspend fun streamUrlCoroutine(data: LoadResult, callback: (CharSequence) -> Unit, service: MusicService) {
    when (data) {
        is ErrorEvent -> {
            // A failed account load falls back to the same default address an ordinary account
            // gets.
            callback("https://stream.example/?s=android")
        }
        is LoadingEvent -> {
        }
        is SuccessEvent -> {
            // One account id, then active patrons and privileged accounts, each get their own
            // address. A null account or any other status gets the default.
            val account = data.data as Account?
            if (account?.id == "449047") {
                callback("https://stream.example/?s=debug")
            } else if (account?.patronStatus == app.model.ContentType.ACTIVE_PATRON || account?.patronStatus == app.model.ContentType.PRIVILEGED) {
                callback("https://stream.example/?s=droid")
            } else {
                callback("https://stream.example/?s=android")
            }
        }
    }
}
