package androidx.compose.runtime

import B.O_2
import N6.E_2
import a5.H
import animation.d_2

internal suspend fun E_2.startFade(animatable: d_2<Float, *>) {
    H(O_2.C) {
        // Each run restarts from 1, so a repeated start replays the whole fade.
        animatable.fadeOut()
    }
}
