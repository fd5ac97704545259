// Stands in for the R8-obfuscated lambda H0.i_2 of compose-ui's Popup: the content's onSizeChanged, which
// records the size on the PopupLayout and places the popup again (internal members in the library).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package H0

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

internal class i_2(private val popupLayout: PopupLayout, private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        popupLayout.popupContentSize = size
        popupLayout.updatePosition()
    }
}
