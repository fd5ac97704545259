/*
 * Draws one back-arrow icon button in the shared content tint, with a screen-reader label; a tap
 * calls the given lambda directly.
 */
package common

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.theme.ColorDefaults

/** The account forms' header: a back arrow that runs onBack. */
@Composable
fun BackHeader(onBack: () -> Unit) {
    // The padding goes on the button's modifier, so it adds space around the whole button and
    // leaves the icon's own size alone.
    IconButton(onClick = onBack, modifier = Modifier.padding(8.dp)) {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = stringResource(R.string.a11y_back),
            tint = ColorDefaults.contentTint,
        )
    }
}
