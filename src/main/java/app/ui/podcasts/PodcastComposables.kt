package app.ui.podcasts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Podcast
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Podcast rows in the compiled form the decompiled callers use (composer and $changed).
 */
object PodcastComposables {
    /** One row for the pair's podcast (its second element): the title; a tap runs onClick. */
    @JvmStatic
    fun showPodcastRow(viewModel: MainViewModel, data: Pair<*, *>, onClick: Function0<*>, composer: Composer, changed: Int) {
        val podcast = data.second as Podcast
        val block: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp)) {
                Text(podcast.title ?: "")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
