package app.ui.dialog2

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
import androidx.compose.ui.unit.sp
import theme.AppFonts

/**
 * The labels over a header card's cover (PlayerContentComposable), in the compiled form its caller
 * uses: the title, and the subtitle under it when showSubtitle, in white at the box's bottom start,
 * padding dp from its edges. badge is left out by every caller.
 */
fun PodcastListLabel(
    scope: BoxScope, title: String?, subtitle: String?, badge: Any?, showSubtitle: Boolean, padding: Int,
    composer: Composer, changed: Int, defaults: Int
) {
    val block: @Composable () -> Unit = {
        with(scope) {
            Column(Modifier.align(Alignment.BottomStart).padding(padding.dp)) {
                Text(title ?: "", color = Color.White, fontFamily = AppFonts.family, fontWeight = FontWeight.Bold,
                    fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                if (showSubtitle && subtitle != null) {
                    Text(subtitle, color = Color.White, fontFamily = AppFonts.family, fontSize = 11.sp, maxLines = 1,
                        overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
