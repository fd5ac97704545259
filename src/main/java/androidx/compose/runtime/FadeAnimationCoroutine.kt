/*
 * Calls e(1.0f), then c(0.0f, u0_2.a), on the receiver in order.
 */
package androidx.compose.runtime

import B.u0_2
import animation.c
import animation.d_2
import animation.e

internal suspend fun d_2<Float, *>.fadeOut() {
    e(1.0f)

    c(0.0f, u0_2.a)
}
