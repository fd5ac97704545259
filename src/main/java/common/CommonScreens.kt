/*
 * Shows a failed load as its error text above a refresh icon, centred in a padded full-size
 * column; the refresh icon calls back into the caller.
 */
package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import uistate.UiState

object CommonScreens {

    /**
     * The screen shown for a failed load (compiled form): the state's error message and a refresh
     * button that calls onRetry.
     */
    @JvmStatic
    fun ErrorScreen(uiState: UiState, onRetry: Function0<Unit>, composer: Composer, changed: Int) {
        // The layout is built as a lambda and run on the caller's composer below, not called as a
        // normal composable.
        val block: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null error shows empty text instead of failing, so the refresh button still
                // appears.
                Text(text = uiState.error ?: "", textAlign = TextAlign.Center)
                IconButton(onClick = onRetry) {
                    // No content description is given, so screen readers get no label for the
                    // icon.
                    Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
                }
            }
        }
        // The caller's changed mask is not passed on; the block always runs with 1.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
