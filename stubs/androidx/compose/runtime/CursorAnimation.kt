// Stands in for the LaunchedEffect block of foundation's text cursor (CursorAnimation(cursorAlpha, null),
// the decompiler's name): the blink of FadeStarter.startFade on the cursor's alpha.
package androidx.compose.runtime

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
fun CursorAnimation(cursorAlpha: Animatable<Float, AnimationVector1D>, continuation: Any?): Function2<*, *, *> {
    val block: suspend CoroutineScope.() -> Unit = { startFade(cursorAlpha) }
    return block as Function2<*, *, *>
}
