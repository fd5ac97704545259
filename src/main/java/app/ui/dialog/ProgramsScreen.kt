package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Program
import app.ui.pager.PagerItemContent
import app.ui.screens.ScaffoldHost.PodcastPage
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The "podcastsSchedule"/"podcastsProgram" routes' screen in the compiled form NavRouteLambda
 * calls (a member of DialogRenderer there; written here because its body needs the view model): a
 * program's page. The program is handed to PodcastsProgramViewModel, which loads its episodes;
 * they show as PagerItemContent kind 2 rows (a tap plays one within the page).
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
        PodcastPage(program.name, model.episodesState.value, onToggleMenu) { PagerItemContent(it, viewModel, program, onSongClick, currentAccount, 2) }
    }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}
