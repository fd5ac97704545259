/*
 * Waits 50 milliseconds in a coroutine, then makes the activity window's background transparent
 * using the platform transparent color resource.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import pl.mirilix.composable.Activity

class WindowTransparencyCoroutine(private val activity: Activity) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(50)
        activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent)
    }
}
