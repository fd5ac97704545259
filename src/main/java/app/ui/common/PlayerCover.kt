/*
 * Draws the icon bitmap from the now-playing metadata in the main view model, cropped to fill its
 * space; nothing is added when the metadata, its description or the bitmap is null.
 */
package app.ui.common

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import pl.mirilix.player.viewmodels.MainViewModel

/** Artwork of what is playing now; nothing while it has none. */
@Composable
fun PlayerCover(viewModel: MainViewModel) {
    val artwork = viewModel.nowPlayingMetadata.value?.description?.iconBitmap
    if (artwork != null) {
        Image(
            bitmap = artwork.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
    }
}
