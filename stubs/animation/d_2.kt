// Stands in for the R8-obfuscated name of Compose animation's Animatable (animation.d_2), with the
// members the decompiled code calls as extensions (callers import animation.*): `e` snapTo, `c`
// animateTo(target, spec).
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector

typealias d_2<T, V> = Animatable<T, V>

/** snapTo(value) */
suspend fun <T, V : AnimationVector> Animatable<T, V>.e(value: T) = snapTo(value)

/** animateTo(target, spec) */
suspend fun <T, V : AnimationVector> Animatable<T, V>.c(target: T, spec: AnimationSpec<T>) = animateTo(target, spec)
