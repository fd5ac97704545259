// Stands in for the R8-obfuscated DisposableEffect block androidx.compose.foundation.t_2 of
// foundation's tapPressTextFieldModifier (kind 10): on dispose a press still held in the state is
// cancelled on the interaction source and the state cleared.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class t_2(private val state: MutableState<Any?>, private val kind: Int, private val source: MutableInteractionSource) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        (state.value as PressInteraction.Press?)?.let {
            source.tryEmit(PressInteraction.Cancel(it))
            state.value = null
        }
    }
}
