package app.ui.common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The live player header's slot beside the cast button (32 dp). Nothing in the code shows what
 * it offers, so it holds the place only.
 */
@Composable
fun PlayerMenuButton() {
    Spacer(modifier = Modifier.size(32.dp))
}
