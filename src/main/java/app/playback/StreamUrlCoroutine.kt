package app.playback

import app.model.Account
import pl.mirilix.player.exoplayer.MusicService

/**
 * Loading events are ignored, and an error falls back to the default android stream.
 */
suspend fun streamUrlCoroutine(data: g8.LoadResult<*>, callback: (CharSequence) -> Unit, service: MusicService) {
    when (data) {
        is g8.ErrorEvent -> {
            callback("https://stream.example/?s=android")
        }
        is g8.LoadingEvent -> {
        }
        is g8.SuccessEvent -> {
            val account = data.value as Account?
            if (account?.id == "449047") {
                callback("https://stream.example/?s=debug")
            } else if (account?.getPatronStatus() == app.model.ContentType.ACTIVE_PATRON || account?.getPatronStatus() == app.model.ContentType.PRIVILEGED) {
                callback("https://stream.example/?s=droid")
            } else {
                callback("https://stream.example/?s=android")
            }
        }
    }
}
