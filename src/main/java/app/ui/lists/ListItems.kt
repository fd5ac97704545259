/*
 * Draws the rows of podcast and author lists. Each function wraps its content in a composable
 * lambda and runs it straight on the composer it was given. The podcast row lays out its artwork
 * and text itself and sends taps to handler. The author row hands both layout and taps to
 * AuthorComposables.AuthorItem. Neither function keeps state, and neither reads viewModel, section
 * or the mask arguments.
 */
package app.ui.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Author
import app.model.N0_2
import app.model.Podcast
import app.player.ui.P_2
import coil.compose.AsyncImage
import components.AuthorComposables
import pl.mirilix.player.viewmodels.MainViewModel
import theme.AppFonts

/** Rows of a section's podcast and author lists, in the compiled form PagerItemContent calls. */
object ListItems {

    /**
     * One podcast: image, title and subtitle; a tap opens its details (handler). onPlay, the flag
     * and the last argument (left to its default by mask 128) are not read by the row.
     */
    @JvmStatic
    fun PodcastListItem(
        section: N0_2, viewModel: MainViewModel, podcast: Podcast, podcasts: List<Podcast>, handler: P_2,
        onPlay: Function2<*, *, *>, selected: Boolean, extra: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The row captures only podcast and handler.
        val block: @Composable () -> Unit = {
            Row(
                modifier = Modifier.fillMaxWidth().clickable { handler(podcast) }.padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Artwork is cropped into a fixed 56dp square with 4dp rounded corners, so every
                // thumbnail has the same size whatever its aspect ratio.
                AsyncImage(
                    model = podcast.image,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp).clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                )
                Column(modifier = Modifier.padding(start = 16.dp)) {
                    // A null title becomes an empty string, and a title longer than two lines ends
                    // with an ellipsis.
                    Text(text = podcast.title ?: "", fontFamily = AppFonts.family, fontWeight = FontWeight.Bold, fontSize = 16.sp,
                        maxLines = 2, overflow = TextOverflow.Ellipsis)
                    // When subTitle is null the second line is left out, so the row shows the
                    // title only.
                    podcast.subTitle?.let {
                        Text(text = it, fontFamily = AppFonts.family, fontSize = 14.sp, color = Color.Gray, maxLines = 2,
                            overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
        // The cast runs the lambda directly with the caller's composer, not through a composable
        // call site.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** One author: the authors list's row (photo, name, description); a tap hands the author to onClick. */
    @JvmStatic
    fun AuthorListItem(
        viewModel: MainViewModel, author: Author, onClick: Function1<*, *>, handler: P_2, section: N0_2,
        composer: Composer, changed: Int,
    ) {
        // onClick is cast without a check, so a wrong parameter type would show up only when the
        // author is tapped.
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = { AuthorComposables.AuthorItem(author, onClick as (Any?) -> Any?) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
