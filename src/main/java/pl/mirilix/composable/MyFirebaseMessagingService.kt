/*
 * Turns incoming push messages into system notifications and reports new device tokens to the
 * server. onMessageReceived reads title, body and an optional image from the message's data map,
 * builds a notification that opens a web link when tapped, and posts it. onNewToken hands a
 * refreshed token to a repository built from the application's component.
 */
package pl.mirilix.composable

import notifications.NotificationChannels
import app.api.BackendHost
import app.di.AppComponent
import app.sync.fetchToken
import components.ComponentProvider
import kotlinx.coroutines.runBlocking
import pl.mirilix.R

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Display name for the channel created below on Android O and later.
        var name: CharSequence = getString(R.string.channel_name)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            notificationManager.createNotificationChannel(NotificationChannels.createChannel(name))
        }
        // Posted on channel id radio_357; on Android O and later a notification shows only on an
        // existing channel, so channel creation comes before notify.
        val notification = NotificationCompat.Builder(this, "radio_357").apply {
            setContentTitle(remoteMessage.data.getOrDefault("title", null))
            setContentText(remoteMessage.data.getOrDefault("body", null))
            setSmallIcon(R.drawable.ic_stat_name)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse("https://link.station.example/wiadomosci")
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_IMMUTABLE is required for pending intents on newer Android targets; request
            // code 0 with an equal intent yields the same pending intent for every message.
            val pendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService, 0, intent, PendingIntent.FLAG_IMMUTABLE)
            setContentIntent(pendingIntent)

            // The image is optional; any download failure leaves the notification without it
            val bitmap = try {
                val url = URL(remoteMessage.data.getOrDefault("image", null)?.let(BackendHost::rewrite))
                (url.openConnection() as HttpURLConnection).apply {
                    doInput = true
                }.run {
                    connect()
                    BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: Exception) {
                null
            }

            bitmap?.let {
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(it)
                // Clearing the large icon in the expanded view keeps the picture from showing
                // twice; the collapsed view still shows it through the large icon set below.
                style.bigLargeIcon(null as Bitmap?)
                setStyle(style)
                setLargeIcon(bitmap)
            }
            setAutoCancel(true)

        }

        // With the fixed id 1, each new message replaces the one shown before instead of stacking.
        notificationManager.notify(1, notification.build())

    }

    override fun onNewToken(token: String) {
        // A new device token goes to the server (FetchTokenJob: POST api/notifications/tokens).
        val component = (application as ComponentProvider).generatedComponent() as AppComponent
        // runBlocking holds this callback's thread until the token request finishes.
        runBlocking { AppComponent.createRepository(component).fetchToken(token) }
    }
}
