package app.player.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Banner
import app.model.Podcast
import app.model.PodcastList
import app.ui.pager.ProvideStateLambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * One row of the home view's queue section: the podcast at the index of items (the shown part of
 * the queue) with its title and program; a tap logs PLAY_FROM_QUEUE and plays it within the whole
 * queue (selectedItems). rowState, itemActions and onItemAction are the section's, which the row
 * itself does not read.
 */
class MainListItemContent(
    private val items: List<*>,
    private val rowState: Banner,
    private val mainViewModel: MainViewModel,
    private val selectedItems: List<*>,
    private val itemActions: ProvideStateLambda,
    private val onItemAction: Function2<*, *, *>,
    private val context: Context
) : E6.p_2<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val podcast = items[(p2 as Number).toInt()] as Podcast
        val block: @Composable () -> Unit = {
            Column(
                Modifier.fillMaxWidth().clickable {
                    ItemEventLambda(context, podcast, 1).invoke()
                    @Suppress("UNCHECKED_CAST")
                    val queue = PodcastList(selectedItems as List<Podcast>, divideList = false)
                    MainViewModel.playItem(mainViewModel, podcast, podcast.program, null, queue)
                }.padding(16.dp)
            ) {
                Text(podcast.title ?: "")
                podcast.program?.name?.let { Text(it) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p3 as Composer, 1)
        return Unit
    }
}
