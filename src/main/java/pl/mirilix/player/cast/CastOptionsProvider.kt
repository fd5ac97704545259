/*
 * Supplies the Cast framework options: a media notification with four button actions, two of them
 * picked for the compact view, and a fixed receiver app id. getCastOptions first checks the
 * compact indices against the action list. It then builds NotificationOptions with a 30-second
 * skip step and wraps them in CastMediaOptions along with the media intent receiver class name.
 * That media configuration goes into the returned CastOptions.
 */
package pl.mirilix.player.cast

import android.content.Context
import castframework.CastOptions
import castframework.OptionsProvider
import castlaunch.LaunchOptions
import media.CastMediaOptions
import media.NotificationOptions
import media.NotificationOptionsBuilder

@Suppress("unused")
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val buttonActions = listOf(
            "com.google.android.gms.cast.framework.action.REWIND",
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.FORWARD",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
        // These indices point into buttonActions: 1 is TOGGLE_PLAYBACK and 3 is STOP_CASTING, the
        // two actions kept in the compact notification.
        val compatButtonActionsIndices = intArrayOf(1, 3)

        val notificationBuilder = NotificationOptionsBuilder()
        val actionCount = buttonActions.size
        // At least two actions are needed because exactly two compat indices are read; here
        // actionCount is 4, so the check passes.
        if (2 > actionCount) {
            throw IllegalArgumentException("Invalid number of compat actions: 2 > $actionCount.")
        }
        for (i in 0 until 2) {
            val actionIndex = compatButtonActionsIndices[i]
            // Each index must lie in [0, actionCount - 1], which is [0, 3] here, so both 1 and 3
            // pass, while an index of 4 would throw.
            if (actionIndex < 0 || actionIndex >= actionCount) {
                throw IllegalArgumentException(
                    "Index $actionIndex in compatActionIndices out of range: [0, ${actionCount - 1}]"
                )
            }
        }
        notificationBuilder.actions = ArrayList(buttonActions)
        // copyOf(2) keeps only the first two indices, the same two that the loop above checked.
        notificationBuilder.compatActionIndices = compatButtonActionsIndices.copyOf(2)
        notificationBuilder.skipStepMs = 30_000L
        val notificationOptions: NotificationOptions = notificationBuilder.build()
        NotificationOptionsBuilder().build()

        val mediaNotificationOptions = CastMediaOptions(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
            null,
            null,
            notificationOptions,
            false,
            true
        )

        return CastOptions(
            "CAST_RECEIVER_APP_ID",
            ArrayList(),
            false,
            LaunchOptions(),
            true,
            mediaNotificationOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            ArrayList(),
            true,
            0,
            false
        )
    }

    /**
     * No additional session providers are registered.
     */
    override fun getAdditionalSessionProviders(context: Context): List<com.google.android.gms.internal.cast.f_2>? = null
}
