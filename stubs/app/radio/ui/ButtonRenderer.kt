// Stands in for Compose material's Surface, which the root content calls under this invented name.
package app.radio.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ButtonRenderer {
    @Composable
    fun Container(color: Color, content: @Composable () -> Unit) = Surface(color = color, content = content)
}
