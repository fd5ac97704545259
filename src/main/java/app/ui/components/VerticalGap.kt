/*
 * Adds empty vertical space of a given height between stacked elements.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Fixed vertical gap of [height] dp. */
@Composable
fun VerticalGap(height: Int) {
    // The Int is read as dp, so 16 gives a 16 dp gap.
    Spacer(modifier = Modifier.height(height.dp))
}
