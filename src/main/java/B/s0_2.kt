package B

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Podcast
import app.model.Program
import app.player.ui.P_2
import coil.compose.AsyncImage
import theme.AppFonts

/**
 * The items of a section's horizontal row (ContentLambda 4 and 5): kind 6 the section's podcasts (a
 * card's tap hands the podcast and the row's list to onPlay), kind 7 its programs (a card's tap hands
 * the program to onProgramClick). open (P_2) comes along with both; the cards don't use it.
 */
class s0_2 private constructor(
    @JvmField val items: List<*>,
    @JvmField val section: Any?,
    @JvmField val model: Any?,
    @JvmField val open: P_2,
    @JvmField val onPlay: Function2<Any?, Any?, Any?>?,
    @JvmField val onProgramClick: Function1<Any?, Any?>?,
    @JvmField val kind: Int,
) : Function1<LazyListScope, Unit> {

    constructor(items: List<*>, section: Any?, model: Any?, open: P_2, onPlay: Function2<Any?, Any?, Any?>, kind: Int) :
        this(items, section, model, open, onPlay, null, kind)

    constructor(items: List<*>, model: Any?, onProgramClick: Function1<Any?, Any?>, open: P_2, section: Any?, kind: Int) :
        this(items, section, model, open, null, onProgramClick, kind)

    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            when (kind) {
                6 -> {
                    val podcast = items[index] as Podcast
                    Card(podcast.image, podcast.title) { onPlay?.invoke(podcast, items) }
                }
                else -> {
                    val program = items[index] as Program
                    Card(program.image, program.name) { onProgramClick?.invoke(program) }
                }
            }
        }
    }
}

@Composable
private fun Card(image: String?, title: String?, onClick: () -> Unit) {
    Column(modifier = Modifier.width(140.dp).padding(end = 12.dp).clickable(onClick = onClick)) {
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier.size(140.dp).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(text = title ?: "", fontFamily = AppFonts.family, fontSize = 14.sp, maxLines = 2,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(top = 6.dp))
    }
}
