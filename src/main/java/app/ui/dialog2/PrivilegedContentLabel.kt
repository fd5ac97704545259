/*
 * Renders one fixed caption from a string resource: white, 10sp, centred, with 24dp side padding.
 * It takes no parameters and keeps no state.
 */
package app.ui.dialog2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pl.mirilix.player.R

/** Shown in the live player to a privileged account: it has full access. */
@Composable
fun PrivilegedContentLabel() {
    // Colour and size are set here, not read from a theme, so callers cannot restyle the label.
    Text(
        text = stringResource(R.string.account_patron_active_subtitle),
        modifier = Modifier.padding(horizontal = 24.dp),
        color = Color.White,
        fontSize = 10.sp,
        textAlign = TextAlign.Center,
    )
}
