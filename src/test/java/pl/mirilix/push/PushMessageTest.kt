/*
 * Delivers a push message as a bundle to MyFirebaseMessagingService and checks the single
 * notification it posts. The checks cover the channel, title, text, large icon, and a tap intent
 * that resolves to the app's activity with the messages link.
 */
package pl.mirilix.push

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationCompat
import backend.Backend
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.mirilix.composable.Activity
import pl.mirilix.composable.MyFirebaseMessagingService

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    /**
     * Runs after each test, whether it passed or failed.
     */
    @After
    fun stop() = Backend.stop()

    @Test
    fun pushMessagePostsNotificationOnChannelThatOpensMessages() {
        Backend.start()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // "from" is the key RemoteMessage reads as the sender; the other three are the message's
        // data entries.
        val data = Bundle().apply {
            putString("title", "New message")
            putString("body", "Hello listeners")
            putString("image", "https://static.station.example/img/program-1.png")
            putString("from", "sender")
        }
        // delivered as the host delivers a push message
        service.onMessageReceived(RemoteMessage(data))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(manager.getNotificationChannel("radio_357"))
        // single() fails on zero notifications or on more than one, so one message must post
        // exactly one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("radio_357", notification.channelId)
        assertEquals("New message", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Hello listeners", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertNotNull(notification.getLargeIcon())
        // The shadow exposes the intent the PendingIntent wraps without sending it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        // The bundle holds no such link, so this URL is set by the service and not copied from the
        // message's data.
        assertEquals("https://link.station.example/wiadomosci", tap.dataString)
        // the tap opens the app's activity with the messages link
        assertEquals(Activity::class.java.name, service.packageManager.resolveActivity(tap, 0)!!.activityInfo.name)
    }
}
