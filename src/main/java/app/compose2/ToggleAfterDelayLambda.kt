/*
 * Suspend block that plays one auto-scroll pass over a ScrollState and then flips a shared boolean
 * when the pass ends.
 */
package app.compose2

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.CubicBezierEasing
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the scroll to the end, jumps back to the start and then flips [toggled].
 */
class ToggleAfterDelayLambda(
    private val scrollState: ScrollState,
    private val toggled: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls from the current position; for example, value 300 with maxValue 800 moves 500 px
        // over 3000 ms after a 200 ms delay.
        scrollState.animateScrollBy(
            (scrollState.maxValue - scrollState.value).toFloat(),
            tween(durationMillis = 3000, delayMillis = 200, easing = CubicBezierEasing(0f, 0f, 0f, 1f))
        )
        // Reads the value after the animation, so the scroll returns to 0 wherever the animation
        // ended.
        scrollState.scrollBy((0 - scrollState.value).toFloat())
        toggled.value = !toggled.value
    }
}
