/*
 * Creates and configures the notification controller held in notificationManager for the given
 * session token. The init block wraps the token in a MediaControllerCompat, which
 * NotificationDescriptionAdapter reads for title, subtitle, artwork and the content intent. Before
 * N3.j_2 is built, Q3.z_2.a(context) runs on API 26 and later. The controller gets the channel
 * name, id 45881, the adapter, the listener and eight integer constants, and then three settings.
 * PlayerEventListener later passes it the current player or null through b.
 */
package app.playback

import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import session.MusicNotificationListener
import pl.mirilix.player.exoplayer.MusicService

class MediaNotificationManager(
    val context: Context,
    sessionToken: MediaSessionCompat.Token,
    notificationListener: MusicNotificationListener,
    musicService: MusicService
) {
    val notificationManager: N3.j_2

    init {
        val mediaSession = MediaControllerCompat(context, sessionToken)

        if (Build.VERSION.SDK_INT >= 26) {
            Q3.z_2.a(context)
        }

        notificationManager = N3.j_2(
            context,
            "Music Channel",
            45881,
            NotificationDescriptionAdapter(this, mediaSession),
            notificationListener,
            2131230947,
            2131230944,
            2131230943,
            2131230948,
            2131230946,
            2131230941,
            2131230945,
            2131230942
        ).apply {
            // Each changed setting re-posts the notification if it is already shown.
            if (!Q3.L_2.a(t, sessionToken)) {
                t = sessionToken
                if (r && !f.hasMessages(0)) {
                    f.sendEmptyMessage(0)
                }
            }

            if (B != 2131231049) {
                B = 2131231049
                if (r && !f.hasMessages(0)) {
                    f.sendEmptyMessage(0)
                }
            }

            if (D != 2) {
                D = 2
                if (r && !f.hasMessages(0)) {
                    f.sendEmptyMessage(0)
                }
            }
        }
    }
}
