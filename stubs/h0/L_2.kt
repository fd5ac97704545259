// Stands in for the R8-obfuscated holder of Compose UI's pointerInput (h0.L_2): `a(modifier, key, block)`.
package h0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

object L_2 {
    @JvmStatic
    fun a(modifier: Modifier, key: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = modifier.pointerInput(key, block)
}
