// Stands in for the R8-obfuscated class H0.b_2 of compose-ui's window package: `G` the popup's semantics ({ popup() }).
package H0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup

object b_2 {
    @JvmField
    val G: (SemanticsPropertyReceiver) -> Unit = { it.popup() }
}
