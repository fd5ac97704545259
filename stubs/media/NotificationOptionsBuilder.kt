// Stand-in for the Cast framework's NotificationOptions.Builder (not served by any registry) under
// the name the code uses; its defaults are the framework's (toggle playback and stop casting, skip
// step 10 s).
package media

class NotificationOptionsBuilder {
    var actions: List<String> = listOf(
        "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
        "com.google.android.gms.cast.framework.action.STOP_CASTING",
    )
    var compatActionIndices: IntArray = intArrayOf(0, 1)
    var skipStepMs: Long = 10_000L

    fun build() = NotificationOptions(actions, compatActionIndices, skipStepMs)
}
