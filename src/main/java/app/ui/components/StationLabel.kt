package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import pl.mirilix.player.R

/** The live badge when the item playing is the live stream (media id "1"); nothing otherwise. */
@Composable
fun StationLabel(mediaId: String?, color: Color) {
    if (mediaId == "1") {
        Text(
            text = stringResource(R.string.live_badge),
            color = color,
            fontSize = 10.sp,
            letterSpacing = 1.sp,
        )
    }
}
