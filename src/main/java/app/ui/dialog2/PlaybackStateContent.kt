/*
 * Swaps the given content for a white spinner while the media session reports buffering.
 */
package app.ui.dialog2

import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** The content, or a spinner while the player is buffering. */
@Composable
fun PlaybackStateContent(state: State<PlaybackStateCompat?>, content: @Composable () -> Unit) {
    // A null playback state, or any state other than buffering, shows the content.
    if (state.value?.state == PlaybackStateCompat.STATE_BUFFERING) {
        CircularProgressIndicator(color = Color.White)
    } else {
        content()
    }
}
