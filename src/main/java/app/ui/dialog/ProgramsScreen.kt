package app.ui.dialog

import androidx.compose.runtime.asComposable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Page
import app.model.Program
import app.ui.pager.PagerItemContent
import common.BackHeader
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The "podcastsSchedule"/"podcastsProgram" routes' screen in the compiled form NavRouteLambda
 * calls (a member of DialogRenderer there; written here because its body needs the view model): a
 * program's page. The program is handed to PodcastsProgramViewModel, which loads its episodes;
 * they show as PagerItemContent kind 2 rows (a tap plays one within the page), with a spinner
 * while they load.
 */
fun DialogRenderer.ProgramsScreen(
    viewModel: MainViewModel, program: Program, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
    currentAccount: Account?, composer: Composer, changed: Int, changed1: Int,
) {
    val block: @Composable () -> Unit = {
        val model: PodcastsProgramViewModel = hiltViewModel()
        LaunchedEffect(program) {
            model.programState.value = program
            model.loadEpisodes()
        }
        val state = model.episodesState.value
        val episodes = (state.data as Page<*>?)?.getEmbeddedItems() ?: emptyList()
        Column(Modifier.fillMaxSize()) {
            BackHeader { onToggleMenu() }
            Text(program.name ?: "", Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
            LazyColumn(Modifier.weight(1f)) {
                items(
                    episodes.size,
                    itemContent = PagerItemContent(episodes, viewModel, program, onSongClick, currentAccount, 2)
                        .asComposable<@Composable LazyItemScope.(Int) -> Unit>(),
                )
            }
            if (state.isLoading) {
                Box(Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
