// Stand-in for the Cast framework's CastMediaOptions (not served by any registry) under the name the
// code uses, with its constructor's form.
package media

class CastMediaOptions(
    val mediaIntentReceiverClassName: String,
    val expandedControllerActivityClassName: String?,
    val imagePicker: Any?,
    val notificationOptions: NotificationOptions?,
    val disableRemoteControlNotification: Boolean,
    val mediaSessionEnabled: Boolean,
)
