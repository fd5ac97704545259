package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Account
import app.model.Podcast
import app.model.Program
import pl.mirilix.player.viewmodels.MainViewModel

/** A podcast card's labels: its program's name first, then its subtitle. */
val Podcast.primaryLabel: String? get() = primaryProgram?.name
val Podcast.secondaryLabel: String? get() = subTitle

/**
 * Screen pieces in the compiled form the decompiled callers use (composer, $changed, $default);
 * RadioContentLambda's cases 2 and the podcast card (else branch).
 */
object ScreenComposables {
    /** The logged-in account's row (case 2): its e-mail, and a close icon running onClose. */
    @JvmStatic
    fun accountSection(viewModel: MainViewModel, account: Account, onClose: Function0<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(account.email ?: "", Modifier.weight(1f))
                IconButton(onClick = { onClose.invoke() }) { Icon(Icons.Default.Close, null) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The play button over a podcast card's cover: plays the podcast (MainViewModel.playItem). */
    @JvmStatic
    fun podcastCover(
        modifier: Modifier, viewModel: MainViewModel, podcast: Podcast, color: Long, large: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            IconButton(onClick = { MainViewModel.playItem(viewModel, podcast) }, modifier = modifier) {
                Icon(Icons.Default.PlayArrow, null, tint = Color.White)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A podcast card's text: the program's name (titleSize sp) over the podcast's title, in color;
     * a tap on the program's name plays the podcast. The other arguments are left default.
     */
    @JvmStatic
    fun programInfo(
        modifier: Modifier?, titleSize: Int, maxLines: Int, viewModel: MainViewModel, podcast: Podcast, author: Any?,
        program: Program?, onClick: Any?, color: Color, first: Boolean, second: Boolean, third: Int, fourth: Int,
        fifth: Int, extra: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                program?.name?.let { Text(it, Modifier.clickable { MainViewModel.playItem(viewModel, podcast, program) }, color = color, fontSize = titleSize.sp) }
                Text(podcast.title ?: "", Modifier.clickable { MainViewModel.playItem(viewModel, podcast, program) }, color = color)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A podcast card's labels at its top start; a label equal to the page's filter is left out. */
    @JvmStatic
    fun podcastLabels(
        scope: BoxScope, primary: String?, middle: String?, secondary: String?, visible: Boolean, filter: String?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val block: @Composable () -> Unit = {
            if (visible) {
                Row(with(scope) { Modifier.align(Alignment.TopStart) }.padding(8.dp)) {
                    listOfNotNull(primary, middle, secondary).filter { it != filter }.forEach {
                        Text(it, Modifier.padding(end = 4.dp), color = Color.White, fontSize = 10.sp)
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
