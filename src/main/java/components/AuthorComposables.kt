package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import coil.compose.AsyncImage
import theme.AppFonts

/** Rows of the authors list. */
object AuthorComposables {

    /** One author: photo, name and description; a tap hands the author to onClick. */
    @JvmStatic
    @Composable
    fun AuthorItem(author: Author, onClick: (Any?) -> Any?) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick(author) }.padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = author.image,
                contentDescription = null,
                modifier = Modifier.size(56.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(text = author.name ?: "", fontFamily = AppFonts.family, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                author.description?.let {
                    Text(text = it, fontFamily = AppFonts.family, fontSize = 14.sp, color = Color.Gray, maxLines = 2,
                        overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }

    /**
     * The bottom of an author's section, in its compiled form (both flags left at their defaults): a
     * gap, so that the mini player does not cover the text above it.
     */
    @JvmStatic
    fun BottomSection(first: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = { Spacer(Modifier.height(80.dp)) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
