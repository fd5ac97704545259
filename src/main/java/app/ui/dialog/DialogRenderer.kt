package app.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Account
import app.model.Program
import app.ui.theme.AppColors
import app.ui.util.parseColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.animation.FunctionAdapter
import app.playlist.compose.ComposeSizeWrapper
import app.playlist.compose.PlaylistComposeWrapper
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import java.util.Calendar
import pl.mirilix.R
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

    /** The playlist page's day: its position (days before today) held in state. */
    @JvmStatic
    fun readPosition(state: MutableState<*>): Int = (state.value as Number).toInt()

    /**
     * The playlist page's day arrow in its compiled form: index 0 goes to the day before, 1 to the
     * day after; a tap runs onClick while enabled. PlaylistComposeWrapper restarts it.
     */
    @JvmStatic
    fun renderItem(modifier: Modifier, index: Int, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, changedOther: Int) {
        val restart = composer.startRestartGroup(-1094620374)
        val block: @Composable () -> Unit = {
            IconButton(onClick = { onClick() }, modifier = modifier, enabled = enabled) {
                Icon(
                    if (index == 0) Icons.Filled.KeyboardArrowLeft else Icons.Filled.KeyboardArrowRight,
                    stringResource(if (index == 0) R.string.a11y_day_before else R.string.a11y_day_after),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PlaylistComposeWrapper(modifier, index, enabled, onClick, changed, changedOther) as (Composer, Int) -> Unit)
    }

    /** A line of the given colour, thickness and start indent (dp), in its compiled form; ComposeSizeWrapper restarts it. */
    @JvmStatic
    fun renderSize(color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, flags: Int) {
        val restart = composer.startRestartGroup(-1317302474)
        val block: @Composable () -> Unit = { Divider(color = Color(color.toULong()), thickness = thickness.dp, startIndent = startIndent.dp) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(restart, 1)
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ComposeSizeWrapper(color, thickness, startIndent, changed, flags) as (Composer, Int) -> Unit)
    }

    /** A date picker on the day daysAgo days before today, up to today; the day picked goes to listener. */
    @JvmStatic
    fun openDialog(context: Context, daysAgo: Int, listener: FunctionAdapter) {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        val dialog = DatePickerDialog(context, listener, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
