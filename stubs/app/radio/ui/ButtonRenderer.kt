// Stands in for Compose material's Surface, which the root content calls under this invented name,
// and for BottomSheetState's animateTo (internal to material), which the big player sheet's expand
// lambdas call under it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.radio.ui

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonRenderer {
    @Composable
    fun Container(color: Color, content: @Composable () -> Unit) = Surface(color = color, content = content)

    /** BottomSheetState.animateTo(target) */
    suspend fun animateTo(state: BottomSheetState, target: BottomSheetValue) = state.animateTo(target)
}
