package app.radio.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/** A slider's draggable state (material keeps its own private): onDelta moves the thumb, dragging is true while a drag runs. */
class DragState(private val onDelta: (Float) -> Unit) : DraggableState {
    val dragging = mutableStateOf(false)
    private val mutex = MutatorMutex()
    private val dragScope = object : DragScope {
        override fun dragBy(pixels: Float) = onDelta(pixels)
    }

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        mutex.mutateWith(dragScope, dragPriority) {
            dragging.value = true
            try {
                block()
            } finally {
                dragging.value = false
            }
        }
    }

    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
}

/** Animates the thumb from current to target with the release velocity as one drag, then calls onFinished. */
@Suppress("UNUSED_PARAMETER")
fun SettleAnimation(
    state: DragState, current: Float, target: Float, velocity: Float, onFinished: Function0<*>?, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    state.drag {
        var previous = current
        Animatable(current).animateTo(target, SpringSpec(), velocity) {
            dragBy(value - previous)
            previous = value
        }
    }
    onFinished?.invoke()
}
