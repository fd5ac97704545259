/*
 * Passes this receiver, null and a mode-1 TextStateUpdater wrapping owner and onChange to d.
 */
package androidx.compose.runtime

import H.o0_2
import h0.D_2
import app.screens.d
import t0.A_2

internal suspend fun D_2.collectTextLayout(
    owner: o0_2<A_2?>,
    onChange: (Any?) -> Any?
) {
    d(this, null, TextStateUpdater(owner, onChange, 1))
}
