/*
 * Calls H with O_2.C and a block that runs animatable.fadeOut() from this scope.
 */
package androidx.compose.runtime

import B.O_2
import kotlinx.coroutines.CoroutineScope
import a5.H
import animation.d_2

internal suspend fun CoroutineScope.startFade(animatable: d_2<Float, *>) {
    H(O_2.C) {
        animatable.fadeOut()
    }
}
