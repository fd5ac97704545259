package app.ui.dialog

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Program
import app.ui.theme.AppColors
import app.ui.util.parseColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import theme.PrimaryTextColor
import ui.PodcastsScreenContent

object DialogRenderer {

    /** The database that the media cache keeps its index in. */
    @JvmStatic
    fun openDatabase(context: Context): StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)

    /** A form's submit button: its title, enabled while the form may be sent; a tap runs action. */
    @Composable
    fun ActionButton(titleRes: Int, enabled: Boolean, action: () -> Any?) {
        Button(
            onClick = { action() },
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = PrimaryTextColor.buttonTextColor),
        ) {
            Text(text = stringResource(titleRes), color = PrimaryTextColor.inputAccent)
        }
    }

    /**
     * The "podcastsSchedule"/"podcastsProgram" routes' screen in the compiled form NavRouteLambda
     * calls: a program's page (ui.PodcastsScreenContent). The program is handed to
     * PodcastsProgramViewModel, which loads its details and its podcasts; the header shows the
     * loaded details once they come, on the program's colour, with its team.
     */
    fun ProgramsScreen(
        viewModel: MainViewModel, program: Program, onToggleMenu: Function0<*>, onSongClick: Function2<*, *, *>,
        currentAccount: Account?, composer: Composer, changed: Int, changed1: Int,
    ) {
        val block: @Composable () -> Unit = {
            val model: PodcastsProgramViewModel = hiltViewModel()
            LaunchedEffect(program) {
                model.programState.value = program
                model.loadEpisodes()
            }
            val shown = model.extraState.value ?: program
            val tint = parseColor(shown.backgroundColor, Color(AppColors.headerColor.toULong())).value.toLong()
            PodcastsScreenContent(model.episodesState.value, model, shown, viewModel, onToggleMenu, tint, shown.team, onSongClick, currentAccount)
                .invoke(currentComposer, 0)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
