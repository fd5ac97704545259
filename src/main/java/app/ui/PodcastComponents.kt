/*
 * Lays out a podcast tile's text inside the caller's Box, using its BoxScope to align the column
 * to the box's bottom edge, either centred or at the start.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object PodcastComponents {
    /** A podcast tile's title and subtitle at the bottom of its box, white over the artwork's shade. */
    @JvmStatic
    fun PodcastTitles(
        scope: BoxScope, title: String?, modifier: Any?, subtitle: String?, centered: Boolean, padding: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            with(scope) {
                // The Int padding becomes dp on every side, for example 12 becomes 12.dp.
                Column(modifier = Modifier.align(if (centered) Alignment.BottomCenter else Alignment.BottomStart).padding(padding.dp)) {
                    // A null title draws empty text, and a long title stops at two lines with an
                    // ellipsis.
                    Text(text = title ?: "", color = Color.White, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
                    // Without a subtitle the second line is left out.
                    subtitle?.let { Text(text = it, color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis) }
                }
            }
        }
        // The block runs on the caller's composer with 1 as its changed flags, whatever changed
        // holds.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
