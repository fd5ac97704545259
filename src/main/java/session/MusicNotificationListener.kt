/*
 * Ties the music service's foreground state to the player notification; unusedFlag records whether
 * it is in the foreground, so posts act only on a change.
 */
package session

import android.app.Notification
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import pl.mirilix.player.exoplayer.MusicService

/**
 * Keeps the music service in the foreground while its notification is ongoing (something plays),
 * and stops it when the notification is dismissed.
 */
class MusicNotificationListener(private val service: MusicService) : PlayerNotificationManager.NotificationListener {

    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
        if (ongoing && !service.unusedFlag) {
            // startForegroundService obliges the service to call startForeground soon after, which
            // the next line does.
            ContextCompat.startForegroundService(service, Intent(service.applicationContext, service.javaClass))
            service.startForeground(notificationId, notification)
            service.unusedFlag = true
        } else if (!ongoing && service.unusedFlag) {
            // false keeps the notification shown while the service leaves the foreground.
            service.stopForeground(false)
            service.unusedFlag = false
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // true also removes the notification.
        service.stopForeground(true)
        service.unusedFlag = false
        service.stopSelf()
    }
}
