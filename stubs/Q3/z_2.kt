// Stand-in for ExoPlayer's NotificationUtil (ExoPlayer 2.19.1) under its obfuscated name: a(context)
// is createNotificationChannel for the player notification's channel "Music Channel" (R8 dropped
// the constant arguments), named after its id, low importance.
package Q3

import android.content.Context

object z_2 {
    @JvmStatic
    fun a(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.createNotificationChannel(
            android.app.NotificationChannel("Music Channel", "Music Channel", android.app.NotificationManager.IMPORTANCE_LOW)
        )
    }
}
