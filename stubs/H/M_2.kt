// Stands in for the R8-obfuscated name of androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
// (H.M_2), the remembered holder of rememberCoroutineScope's scope (`C`), which it cancels when it
// leaves the composition. The library class is internal to Compose, so this one does its work.
package H

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class M_2(@JvmField val C: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        C.cancel("The coroutine scope left the composition")
    }

    override fun onAbandoned() {
        C.cancel("The coroutine scope left the composition")
    }
}
