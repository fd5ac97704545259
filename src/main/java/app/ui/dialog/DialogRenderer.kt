package app.ui.dialog

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.FunctionAdapter
import app.compose2.restartable
import app.model.Account
import app.model.Featured
import app.model.Program
import app.playlist.compose.ComposeSizeWrapper
import app.playlist.compose.PlaylistComposeWrapper
import app.ui.theme.AppColors
import app.ui.util.parseColor
import app.ui2.EmptyLambda
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import java.util.Calendar
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel
import theme.PrimaryTextColor
import ui.PodcastsScreenContent

object DialogRenderer {

    // The dialog parts in their compiled form; each one's restart lambda replays it
    // (app.compose2.ContentLambda, IndexLambda, ProgressLambda, SectionLambda; app.ui2.ContentLambda).

    /** A dialog's option row: its text; a tap runs onClick while it is enabled. */
    @JvmStatic
    fun DialogOption(textRes: Int, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 1480316461, app.compose2.ContentLambda(textRes, enabled, onClick, changed, defaults, 0)) {
            val on = defaults and 2 != 0 || enabled
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            Text(stringResource(textRes), Modifier.fillMaxWidth().clickable(on) { action.invoke() }.padding(horizontal = 24.dp, vertical = 12.dp))
        }

    /** A dialog's switch row: its text and a switch, on while checked; a flip runs onClick. */
    @JvmStatic
    fun DialogToggle(textRes: Int, checked: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, -1109541392, app.compose2.ContentLambda(textRes, checked, onClick, changed, defaults, 1)) {
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(textRes), Modifier.weight(1f))
                Switch(checked = defaults and 2 == 0 && checked, onCheckedChange = { action.invoke() })
            }
        }

    /** A dialog's button: its title; a tap runs onClick while it is enabled. */
    @JvmStatic
    fun DialogButton(textRes: Int, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 1205683497, app.compose2.ContentLambda(textRes, enabled, onClick, changed, defaults, 2)) {
            val action = if (defaults and 4 != 0) EmptyLambda.KIND_0 else onClick
            TextButton(onClick = { action.invoke() }, enabled = defaults and 2 != 0 || enabled) { Text(stringResource(textRes)) }
        }

    /** A dialog's title. */
    @JvmStatic
    fun DialogTitle(titleRes: Int, composer: Composer, changed: Int) =
        restartable(composer, -1947530312, app.compose2.IndexLambda(titleRes, changed, 0)) {
            Text(stringResource(titleRes), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.h6)
        }

    /** A dialog's message. */
    @JvmStatic
    fun DialogMessage(messageRes: Int, composer: Composer, changed: Int) =
        restartable(composer, 1838364567, app.compose2.IndexLambda(messageRes, changed, 1)) {
            Text(stringResource(messageRes), Modifier.padding(horizontal = 24.dp), style = MaterialTheme.typography.body2)
        }

    /** A dialog's icon. */
    @JvmStatic
    fun DialogIcon(iconRes: Int, composer: Composer, changed: Int) =
        restartable(composer, -562013234, app.compose2.IndexLambda(iconRes, changed, 2)) {
            Image(painterResource(iconRes), contentDescription = null)
        }

    /** A dialog's progress bar, filled to fraction. */
    @JvmStatic
    fun DialogProgress(modifier: Modifier?, fraction: Float, composer: Composer, changed: Int, defaults: Int) =
        restartable(composer, 306617401, app.compose2.ProgressLambda(modifier, fraction, changed, defaults)) {
            LinearProgressIndicator(fraction, (if (defaults and 1 != 0) Modifier else modifier ?: Modifier).fillMaxWidth())
        }

    /** The space above a dialog's content. */
    @JvmStatic
    fun DialogHeader(composer: Composer, changed: Int) =
        restartable(composer, 1071512810, app.compose2.SectionLambda(changed, 6)) { Spacer(Modifier.height(24.dp)) }

    /** The space below a dialog's buttons. */
    @JvmStatic
    fun DialogFooter(composer: Composer, changed: Int) =
        restartable(composer, -1328553347, app.compose2.SectionLambda(changed, 7)) { Spacer(Modifier.height(8.dp)) }

    /** The line between a dialog's parts. */
    @JvmStatic
    fun DialogDivider(composer: Composer, changed: Int) =
        restartable(composer, 470716028, app.compose2.SectionLambda(changed, 9)) { Divider() }

    /** The space between a dialog's message and its buttons. */
    @JvmStatic
    fun DialogBody(composer: Composer, changed: Int) =
        restartable(composer, -946287119, app.compose2.SectionLambda(changed, 10)) { Spacer(Modifier.height(16.dp)) }

    /** A dialog under its title asking to confirm: onResult gets true for OK, false for cancel or a dismiss. */
    @JvmStatic
    fun show(titleRes: Int, onResult: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, -1393264190, app.radio.ui.SwitchLambda(onResult, titleRes, changed, 3)) {
            @Suppress("UNCHECKED_CAST")
            val result = onResult as (Boolean) -> Any?
            AlertDialog(
                onDismissRequest = { result(false) },
                title = { Text(stringResource(titleRes)) },
                confirmButton = { TextButton({ result(true) }) { Text(stringResource(R.string.ok)) } },
                dismissButton = { TextButton({ result(false) }) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }

    /** While shown, a dialog whose OK closes it: onClose gets false. */
    @JvmStatic
    fun renderInfoDialog(shown: Boolean, onClose: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, -2076447707, app.ui2.ContentLambda(shown, onClose, changed, 0)) {
            @Suppress("UNCHECKED_CAST")
            val close = onClose as (Boolean) -> Any?
            if (shown) AlertDialog(onDismissRequest = { close(false) }, confirmButton = { TextButton({ close(false) }) { Text(stringResource(R.string.ok)) } })
        }

    /** While shown, a dialog asking to confirm: onResult gets true for OK, false for cancel or a dismiss. */
    @JvmStatic
    fun renderConfirmDialog(shown: Boolean, onResult: Function1<*, *>, composer: Composer, changed: Int) =
        restartable(composer, 923744012, app.ui2.ContentLambda(shown, onResult, changed, 1)) {
            @Suppress("UNCHECKED_CAST")
            val result = onResult as (Boolean) -> Any?
            if (shown) AlertDialog(
                onDismissRequest = { result(false) },
                confirmButton = { TextButton({ result(true) }) { Text(stringResource(R.string.ok)) } },
                dismissButton = { TextButton({ result(false) }) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }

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

    /** The day's playlist header (app.animation.ComposeContentSlots kind 13): the featured song and album. */
    @JvmStatic
    fun render(featured: Featured, composer: Composer, changed: Int) = composed(composer) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            featured.song?.let { Text(listOfNotNull(it.artist, it.title).joinToString(" - ")) }
            featured.album?.let { Text(listOfNotNull(it.artist, it.title).joinToString(" - ")) }
        }
    }

    /** A gap of width dp in a row. */
    @JvmStatic
    fun horizontalSpacer(width: Int, composer: Composer, changed: Int) = composed(composer) { Spacer(Modifier.width(width.dp)) }

    /** A gap of height dp in a column. */
    @JvmStatic
    fun verticalSpacer(height: Int, composer: Composer, changed: Int) = composed(composer) { Spacer(Modifier.height(height.dp)) }

    @Suppress("UNCHECKED_CAST")
    private fun composed(composer: Composer, block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(composer, 1)

    /** A date picker on the day daysAgo days before today, up to today; the day picked goes to listener. */
    @JvmStatic
    fun openDialog(context: Context, daysAgo: Int, listener: FunctionAdapter) {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        val dialog = DatePickerDialog(context, listener, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}
