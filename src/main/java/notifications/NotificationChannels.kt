package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The push notifications' channel "radio_357" (API 26 and later), which MyFirebaseMessagingService
 * creates before it posts a message.
 */
object NotificationChannels {
    const val CHANNEL_ID = "radio_357"

    /** Nothing needs setting up before the channel is built; kept for the service's call. */
    @JvmStatic
    fun prepare() {
    }

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(name: CharSequence): NotificationChannel =
        NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
}
