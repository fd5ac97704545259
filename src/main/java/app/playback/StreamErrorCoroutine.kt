/*
 * Handles the outcome of a media load for playback. An error first tells the callback "error",
 * then either asks the connection for the access level the error codes call for or shows a toast.
 * A success passes the media URL on.
 */
package app.playback

import app.settings.SettingsStore
import app.events.ErrorEvent
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.ErrorResponseBody
import app.playback.PodcastType
import android.widget.Toast
import app.model.Media
import app.ui.dialog2.hasErrorCode2003
import app.ui.dialog2.hasErrorCode2301
import pl.mirilix.player.R
import pl.mirilix.player.exoplayer.MusicService

suspend fun streamErrorCoroutine(data: LoadResult, callback: (CharSequence) -> Unit, service: MusicService) {
    when (data) {
        is ErrorEvent -> {
            callback("error")
            // Holds whether the user is logged in, which decides between forLogged and the higher
            // access levels below.
            val isHighQuality = (service.settingsManager as SettingsStore).isLoggedIn()
            val errorBody = data.payload as ErrorResponseBody?

            // Error code 1301 always asks for a login
            val connectTarget = if (errorBody?.errors?.any { it.code == 1301 } == true) {
                PodcastType.forLogged
            } else if ((errorBody != null && errorBody.hasErrorCode2301() && !isHighQuality) || (errorBody != null && errorBody.hasErrorCode2003() && !isHighQuality)) {
                PodcastType.forLogged
            } else {
                // When logged in, 2301 is checked before 2003, so a body with both asks for
                // forPatrons. A null body or other codes land in the toast branch.
                if (errorBody != null && errorBody.hasErrorCode2301()) {
                    PodcastType.forPatrons
                } else if (errorBody != null && errorBody.hasErrorCode2003()) {
                    PodcastType.forPrivileged
                } else {
                    val errorMsg = service.getString(R.string.app_exception)
                    Toast.makeText(service.applicationContext, errorMsg, 0).show()
                    // Returning here skips requestAccess, so the callback has only received
                    // "error".
                    return
                }
            }
            service.musicServiceConnection.requestAccess(connectTarget)
        }
        is LoadingEvent -> {
        }
        is SuccessEvent -> {
            val url = (data.data as Media?)?.url
            // A null media or an empty URL is reported as "error", just like a failed load.
            if (!url.isNullOrEmpty()) {
                callback(url)
            } else {
                callback("error")
            }
        }
    }
}
