package androidx.compose.runtime

import B.p0_2
import h0.Q_2
import h0.k_2
import app.screens.c

// Waits for a press, then keeps reading events until that pointer is no longer pressed.
internal suspend fun Q_2.collectLoop(owner: p0_2) {
    val chunk = c(this)
    val position = chunk.c

    owner.e()

    var list = b(k_2.Main)

    while (true) {
        // Keeps reading while any change for the first press's pointer still reports pressed.
        val matched = list.a.any { it.a == chunk.a && it.d }
        if (matched) {
            list = b(k_2.Main)
        } else {
            break
        }
    }

    // Cancellation while suspended above skips this call.
    owner.b()
}
