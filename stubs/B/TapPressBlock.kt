@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Stands in for the R8-obfuscated pointer-input block B.D0_2 of foundation's tapPressTextFieldModifier:
// a press is emitted on the interaction source (an earlier one cancelled), released or cancelled
// when the pointer goes up, and a tap hands its position to the latest callback.
package B

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun D0_2(
    scope: CoroutineScope, state: MutableState<Any?>, source: MutableInteractionSource, onTap: State<*>, continuation: Any?
): suspend PointerInputScope.() -> Unit = {
    detectTapAndPress(
        onPress = { offset ->
            scope.launch {
                (state.value as PressInteraction.Press?)?.let { source.emit(PressInteraction.Cancel(it)) }
                val press = PressInteraction.Press(offset)
                source.emit(press)
                state.value = press
            }
            val released = tryAwaitRelease()
            scope.launch {
                (state.value as PressInteraction.Press?)?.let {
                    source.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                    state.value = null
                }
            }
        },
        onTap = { (onTap.value as (Offset) -> Unit).invoke(it) }
    )
}
