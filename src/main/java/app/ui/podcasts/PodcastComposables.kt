package app.ui.podcasts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Account
import app.model.Author
import app.model.Podcast
import app.model.PodcastList
import app.model.Program
import app.model.Schedule
import app.ui.dialog2.formatTime
import mylist.ui.ActionLambda
import shared.ComposeRetain
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Podcast rows in the compiled form the decompiled callers use (composer and $changed).
 */
object PodcastComposables {
    /**
     * The schedule's day page for the pager's (day, entries) pair: one row per entry, its start time
     * and program (or its own name); a tap hands the entry to onClick (ActionLambda 5: not for
     * schedule-only programs).
     */
    @JvmStatic
    fun showPodcastRow(viewModel: MainViewModel, data: Pair<*, *>, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        val entries = data.second as List<*>
        val block: @Composable () -> Unit = {
            LazyColumn(Modifier.fillMaxSize()) {
                items(entries) { item ->
                    val entry = item as Schedule
                    Row(Modifier.fillMaxWidth().clickable { ActionLambda(entry, 5, onClick).invoke() }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                        Text(formatTime(entry.start_at), Modifier.width(64.dp))
                        Text(entry.program?.name ?: entry.name ?: "")
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * While in composition, onRefresh runs each time a podcast leaves the user's list elsewhere
     * (ComposeRetain.onPodcastsChanged, e.g. once it starts playing).
     */
    @JvmStatic
    fun RefreshEffect(onRefresh: Function0<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val current = rememberUpdatedState(onRefresh)
            DisposableEffect(Unit) {
                val listener: (Podcast, List<String>) -> Unit = { _, _ -> current.value() }
                ComposeRetain.onPodcastsChanged = listener
                onDispose {
                    if (ComposeRetain.onPodcastsChanged === listener) ComposeRetain.onPodcastsChanged = null
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * One podcast row: its title and program; a tap runs onAction (the caller's row action) with the
     * podcast and podcastList; content (a composable lambda) fills the row's end. Mask bits 8 and
     * 512 of defaults leave author and the last argument null, bit 64 content (the pager's rows).
     * account is the caller's account, which the row itself does not read.
     */
    @JvmStatic
    fun PodcastItem(
        viewModel: MainViewModel, podcast: Podcast, program: Program?, author: Author?, podcastList: PodcastList,
        onAction: Function2<*, *, *>, content: Function2<*, *, *>?, account: Account?, selected: Boolean, extra: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val end = content as ((Composer, Int) -> Unit)?
        val block: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable { (onAction as (Podcast, PodcastList) -> Any?)(podcast, podcastList) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(podcast.title ?: "")
                    program?.name?.let { Text(it) }
                }
                end?.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
