// Stands in for effects.DisposeResult, the decompiler's name for an R8-merged class of library
// DisposableEffect results (onDispose bodies); kind 10 is Popup's (ui 1.7.6): dispose the popup's composition
// and dismiss its window (popup.PopupLayout). Built by MultiActionLambda kind 1.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.window.PopupLayout

class DisposeResult(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            10 -> {
                val popupLayout = target as PopupLayout
                popupLayout.disposeComposition()
                popupLayout.dismiss()
            }
            else -> throw UnsupportedOperationException("DisposeResult kind $kind")
        }
    }
}
